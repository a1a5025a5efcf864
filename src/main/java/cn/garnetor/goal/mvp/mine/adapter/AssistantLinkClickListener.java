/*
 * Click handler for a link in an assistant message: it passes the link text through
 * TextEllipsizer.ellipsize with a limit of 22, uses the result as the page title, and starts
 * PageWebviewActivity for the stored url with the adapter's context.
 */
package cn.garnetor.goal.mvp.mine.adapter;

import android.view.View;

import cn.garnetor.goal.mvp.target.ui.activity.widget.TextEllipsizer;
import cn.garnetor.goal.mvp.webview.PageWebviewActivity;

class AssistantLinkClickListener
        implements View.OnClickListener {
    final MessageAssistantAdapter adapter;
    final String text;
    final String url;

    AssistantLinkClickListener(MessageAssistantAdapter adapter, String text, String url) {
        this.adapter = adapter;
        this.text = text;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        String content = TextEllipsizer.ellipsize(this.text, 22);
        PageWebviewActivity.start(this.adapter.context, content, this.url);
    }
}
