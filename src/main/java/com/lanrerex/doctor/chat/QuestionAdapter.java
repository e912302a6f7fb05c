/*
 * Fills item_question rows from WTJBXX items: avatar, asker name, relative ask time, question
 * text, department, unread count and a right arrow. Item storage and view lookup come from
 * CommonAdapter; this class only binds fields after calling the parent's bindView.
 */
package com.lanrerex.doctor.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lanrerex.doctor.R;
import com.lanrerex.photopick.base.CommonAdapter;
import com.lanrerex.photopick.base.ViewHolder;
import com.lanrerex.kkzxysb.model.WTJBXX;
import com.lanrerex.kkzxysb.util.DateUtil;

public class QuestionAdapter extends CommonAdapter<WTJBXX>
{
    private Context context;
    BitmapUtils                 bitmapUtils;
    BitmapDisplayConfig      displayOptions       = new BitmapDisplayConfig();
 
    public QuestionAdapter(Context context )
    {
        super(R.layout.item_question);
        this.context = context;

        
        initBitmapUtils();
    }

    private void initBitmapUtils()
    {
    	   // defaults_man is shown both while an avatar loads and if loading fails.
    	   bitmapUtils = new BitmapUtils(context);
           displayOptions.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.defaults_man));
           displayOptions.setLoadingDrawable(context.getResources().getDrawable(R.drawable.defaults_man));
      
        
    }

    @Override
    public void bindView(Context context, ViewHolder holder, int position, WTJBXX item)
    {
        super.bindView(context, holder, position, item);
        bitmapUtils.display(holder.findImageView(R.id.avatar), item.getZPURL(), displayOptions);
        
        holder.findTextView(R.id.zxyh).setText(item.getZXRXM());
        
        // The time is blank when TWSJ is empty or parseDateTime gives a value not above zero;
        // otherwise it shows a relative time for the parsed value.
        holder.findTextView(R.id.time).setText(TextUtils.isEmpty(item.getTWSJ())?"":DateUtil.parseDateTime(item.getTWSJ()) > 0 ? DateUtil.formatRelativeTime(DateUtil.parseDateTime(item.getTWSJ()), 1) : "");
       
        holder.findTextView(R.id.content).setText(item.getZXWT());
        
        //科室
        String keshi = TextUtils.isEmpty(item.getFLMC()) ? "其他问题" : item.getFLMC();
        // An empty FLMC falls back to a fixed label.
        holder.findTextView(R.id.keshi).setText(keshi);
         
       //新消息提醒
        TextView count_tv = holder.findTextView(R.id.counts);
        // The unread badge is hidden for an empty count or "0"; any other string, including a
        // non-numeric one, is shown as it is.
        if (TextUtils.isEmpty(item.getWDXXS()) || "0".equals(item.getWDXXS()))
           {
        	count_tv.setVisibility(View.GONE);
           }else
           {
           	count_tv.setVisibility(View.VISIBLE);
               count_tv.setText(item.getWDXXS());
           }


        //添加箭头
        TextView view = holder.findTextView(R.id.zixun);
        // The text is cleared so that only the arrow shows.
        view.setText("");
        Drawable rightDrawable = this.context.getResources().getDrawable(R.drawable.arrow_not_right_1);
        // setCompoundDrawables draws nothing without bounds, so the bounds are first set from the
        // drawable's minimum size.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, rightDrawable, null);
    }
    
}
