package androidx.cardview;

@SuppressWarnings("unused")
public final class R {

    private R() {
        // NOP
    }

    public static final class attr {
        public final static int cardBackgroundColor = 2130903134;
        public final static int cardCornerRadius = 2130903135;
        public final static int cardElevation = 2130903136;
        public final static int cardMaxElevation = 2130903137;
        public final static int cardPreventCornerOverlap = 2130903138;
        public final static int cardUseCompatPadding = 2130903139;
        public final static int cardViewStyle = 2130903140;
        public final static int contentPadding = 2130903202;
        public final static int contentPaddingBottom = 2130903203;
        public final static int contentPaddingLeft = 2130903204;
        public final static int contentPaddingRight = 2130903205;
        public final static int contentPaddingTop = 2130903206;

        private attr() {
            // NOP
        }
    }

    public static final class color {
        public final static int cardview_dark_background = 2131034158;
        public final static int cardview_light_background = 2131034159;
        public final static int cardview_shadow_end_color = 2131034160;
        public final static int cardview_shadow_start_color = 2131034161;

        private color() {
            // NOP
        }
    }

    public static final class dimen {
        public final static int cardview_compat_inset_shadow = 2131099731;
        public final static int cardview_default_elevation = 2131099732;
        public final static int cardview_default_radius = 2131099733;

        private dimen() {
            // NOP
        }
    }

    public static final class style {
        public final static int Base_CardView = 2131623949;
        public final static int CardView = 2131624134;
        public final static int CardView_Dark = 2131624135;
        public final static int CardView_Light = 2131624136;

        private style() {
            // NOP
        }
    }

    public static final class styleable {
        public final static int[] CardView = {
            0x0101013f, 0x01010140, 0x7f04005e,
            0x7f04005f, 0x7f040060, 0x7f040061, 0x7f040062,
            0x7f040063, 0x7f0400a2, 0x7f0400a3, 0x7f0400a4,
            0x7f0400a5, 0x7f0400a6
        };
        public final static int CardView_android_minHeight = 1;
        public final static int CardView_android_minWidth = 0;
        public final static int CardView_cardBackgroundColor = 2;
        public final static int CardView_cardCornerRadius = 3;
        public final static int CardView_cardElevation = 4;
        public final static int CardView_cardMaxElevation = 5;
        public final static int CardView_cardPreventCornerOverlap = 6;
        public final static int CardView_cardUseCompatPadding = 7;
        public final static int CardView_contentPadding = 8;
        public final static int CardView_contentPaddingBottom = 9;
        public final static int CardView_contentPaddingLeft = 10;
        public final static int CardView_contentPaddingRight = 11;
        public final static int CardView_contentPaddingTop = 12;

        private styleable() {
            // NOP
        }
    }
}
