package com.nordera.spannabletext;

public final class R {
    public static final class color {
        public static final int blue = 2131099689;

        private color() {
        }
    }

    private R() {
    }
}
