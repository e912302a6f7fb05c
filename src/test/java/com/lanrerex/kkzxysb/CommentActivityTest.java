/*
 * Checks CommentActivity's validation and the model it hands to the static commentCallback. open
 * installs a callback that captures the submitted CommentModel, then starts the activity with an
 * empty model as the data extra. rate clicks a child of a rating group to pick that many stars.
 * Ratings come out as percentages, twenty per star.
 */
package com.lanrerex.kkzxysb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.model.CommentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

	/**
	 * One-slot array so the lambda in open can write the result; it stays null when validation
	 * refuses the submit.
	 */
	private final CommentModel[] submitted = new CommentModel[1];

	private CommentActivity open() {
		// The field is static, so it is set before each build; the lambda ignores the activity
		// argument.
		CommentActivity.commentCallback = (activity, model) -> submitted[0] = model;
		Intent start = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("data",
				new CommentModel());
		return Robolectric.buildActivity(CommentActivity.class, start).setup().get();
	}

	/**
	 * Star k is child k-1 of the group, so stars must run from 1 up to the group's child count.
	 */
	private static void rate(CommentActivity screen, int ratingId, int stars) {
		((ViewGroup) screen.findViewById(ratingId)).getChildAt(stars - 1).performClick();
	}

	@Test
	public void refusesAnUnsetRatingOrNoTag() {
		CommentActivity screen = open();
		rate(screen, R.id.rating_overall, 5);
		rate(screen, R.id.rating_recommend, 4);
		rate(screen, R.id.rating_service, 3);
		screen.findViewById(R.id.pingjia_tag1).performClick();
		screen.findViewById(R.id.btn).performClick();
		// The unset doctor rating is reported even though three ratings and a tag were picked.
		assertEquals("医生水平未选填!", ShadowToast.getTextOfLatestToast());

		rate(screen, R.id.rating_doctor, 2);
		// A second click on tag1 turns it off and leaves no tag, which is why the next submit
		// reports the tag rule.
		screen.findViewById(R.id.pingjia_tag1).performClick();
		screen.findViewById(R.id.btn).performClick();
		assertEquals("请至少选择一个印象!", ShadowToast.getTextOfLatestToast());
		assertNull(submitted[0]);
	}

	@Test
	public void aCompleteRatingReachesTheCallback() {
		CommentActivity screen = open();
		rate(screen, R.id.rating_overall, 5);
		rate(screen, R.id.rating_recommend, 4);
		rate(screen, R.id.rating_service, 3);
		rate(screen, R.id.rating_doctor, 2);
		screen.findViewById(R.id.pingjia_tag1).performClick();
		screen.findViewById(R.id.pingjia_tag3).performClick();
		((EditText) screen.findViewById(R.id.pingjia_content)).setText("很好");
		screen.findViewById(R.id.btn).performClick();

		CommentModel model = submitted[0];
		// Chosen tags are joined with '#', and 5, 4, 3 and 2 stars give 100, 80, 60 and 40.
		assertEquals("医术高明#回复及时", model.getBQPL());
		assertEquals("100", model.getZHPJ());
		assertEquals("80", model.getTJZS());
		assertEquals("60", model.getFWTD());
		assertEquals("40", model.getYSSP());
		assertEquals("很好", model.getPJNR());
	}
}
