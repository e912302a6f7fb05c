/*
 * Exercises ImDao and PatientsDao against the SQLite database that Robolectric provides. unread
 * builds an unread IMMessage for session P1 and doctor D1, and tell builds a consult detail with a
 * number and a fee. The tests cover a session created with an unread count, a consult saved again
 * under the same number, and a replacement limited to one doctor-patient condition.
 */
package com.lanrerex.kkzxysb.api;

import static org.junit.Assert.assertEquals;

import com.lanrerex.kkzxysb.model.IMMessage;
import com.lanrerex.kkzxysb.model.IMSession;
import com.lanrerex.kkzxysb.model.PatientsTellDetails;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The DAOs on the xUtils DbUtils stand-in over Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

	private static IMMessage unread(String msgId, long time) {
		IMMessage message = new IMMessage();
		message.setMsgId(msgId);
		message.setSessionId("P1");
		message.setYSBH("D1");
		message.setMsgTime(time);
		message.setUnread(true);
		return message;
	}

	private static PatientsTellDetails tell(String consultId, String fee) {
		PatientsTellDetails details = new PatientsTellDetails();
		details.setZXBH(consultId);
		details.setSJZXFY(fee);
		return details;
	}

	@Test
	public void savedMessagesOpenTheSessionAndRaiseItsUnreadCount() throws Exception {
		ImDao dao = ImDao.getInstance();
		dao.saveImMessage(unread("m1", 1000));
		dao.saveImMessage(unread("m2", 2000));
		// YSBH = ? AND (DDBH = '' OR DDBH IS NULL)
		IMSession session = dao.findSession("D1", null);
		// Each unread message saved adds one, so two saves give 2.
		assertEquals(2, session.getUnreadCount());
		List<IMMessage> page = dao.findMessages(session, 1, 10);
		assertEquals(2, page.size());
		// m1, saved first and with the earlier time 1000, must come first on the page.
		assertEquals("m1", page.get(0).getMsgId());
	}

	@Test
	public void aConsultSavedAgainIsUpdatedInPlace() {
		PatientsDao dao = PatientsDao.getInstance();
		dao.saveTellDetails(Arrays.asList(tell("Z1", "10")), "D1", "P1");
		// Saving Z1 again with fee 20 must replace its row rather than add a second one.
		dao.saveTellDetails(Arrays.asList(tell("Z1", "20")), "D1", "P1");
		List<PatientsTellDetails> rows = dao.findAll(PatientsTellDetails.class);
		assertEquals(1, rows.size());
		assertEquals("20", rows.get(0).getSJZXFY());
	}

	@Test
	public void replaceWhereDeletesOnlyTheMatchingRows() {
		PatientsDao dao = PatientsDao.getInstance();
		dao.saveTellDetails(Arrays.asList(tell("Z1", "10")), "D1", "P1");
		dao.saveTellDetails(Arrays.asList(tell("Z2", "10")), "D2", "P1");
		// The D1/P1 condition removes only Z1; Z2, saved under D2, survives, and Z3 is inserted.
		dao.replaceWhere(PatientsTellDetails.class, dao.buildCondition("D1", "P1"), Arrays.asList(tell("Z3", "10")));
		List<PatientsTellDetails> rows = dao.findAll(PatientsTellDetails.class);
		// The check relies on findAll returning Z2 before Z3.
		assertEquals(Arrays.asList("Z2", "Z3"), Arrays.asList(rows.get(0).getZXBH(), rows.get(1).getZXBH()));
	}
}
