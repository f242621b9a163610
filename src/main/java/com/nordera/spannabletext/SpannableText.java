package com.nordera.spannabletext;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Makes two target phrases of a text clickable, each in the given colour, and hands their links to
 * an ITextListener when tapped.
 */
public class SpannableText {
    private final Context context;
    private final ITextListener listener;
    private String text;
    private final String[] targets = new String[2];
    private final String[] links = new String[2];
    private int color;
    private boolean underline;

    public SpannableText(Context context, ITextListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setParam(String text, String target1, String target2, String link1, String link2) {
        this.text = text;
        targets[0] = target1;
        targets[1] = target2;
        links[0] = link1;
        links[1] = link2;
    }

    public void setTargetStyle(int colorRes, boolean underline) {
        this.color = ContextCompat.getColor(context, colorRes);
        this.underline = underline;
    }

    public void setTextView(TextView textView) {
        SpannableString spannable = new SpannableString(text);
        for (int i = 0; i < targets.length; i++) {
            int start = text.indexOf(targets[i]);
            if (start < 0) {
                continue;
            }
            final String link = links[i];
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClickText(link);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(underline);
                }
            }, start, start + targets[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
