package com.nordera.spannabletext;

/** Told which link of a SpannableText was tapped. */
public interface ITextListener {
    void onClickText(String link);
}
