/*
 * Opens a link tapped in a chat message in CommonWebViewActivity. The URL is passed under the
 * WebURL extra, and the activity is started from ChatAdapter's context.
 */
package com.lanrerex.doctor.chat;

import android.content.Intent;
import android.text.style.URLSpan;

import com.lanrerex.doctor.CommonWebViewActivity;

class LinkClickListener implements OnUrlSpanClickListener{
    final ChatAdapter adapter;
    LinkClickListener(ChatAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onUrlClick(URLSpan urlSpan) {
        Intent intent = new Intent(adapter.context, CommonWebViewActivity.class);
        intent.putExtra("WebURL", urlSpan.getURL());
        adapter.context.startActivity(intent);
    }
}
