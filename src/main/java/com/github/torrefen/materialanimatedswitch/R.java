package com.github.torrefen.materialanimatedswitch;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int ball_press_color = 0x7f04005b;
        public static final int ball_radius = 0x7f04005c;
        public static final int ball_release_color = 0x7f04005d;
        public static final int base_press_color = 0x7f040063;
        public static final int base_release_color = 0x7f040064;
        public static final int icon_press = 0x7f040232;
        public static final int icon_release = 0x7f040233;
        public static final int icon_size = 0x7f040234;
        public static final int margin = 0x7f0402d9;
        public static final int switch_height = 0x7f040447;
        public static final int switch_width = 0x7f040448;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int ball_radius = 0x7f07005f;
        public static final int ball_start_position = 0x7f070060;
        public static final int enterAnimationStartValue = 0x7f0700ac;
        public static final int enterYAnimationStart = 0x7f0700ad;
        public static final int exitAnimationExitValue = 0x7f0700af;
        public static final int exitXAnimationStart = 0x7f0700b0;
        public static final int exitYAnimatorFinish = 0x7f0700b1;
        public static final int icon_size = 0x7f0700ca;
        public static final int margin = 0x7f07016a;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_pin_blue_36dp = 0x7f08014e;
        public static final int ic_pin_white_36dp = 0x7f08014f;
    }

    public static final class integer {
        private integer() {
        }

        public static final int alpha_animation_duration = 0x7f0b0002;
        public static final int animation_curvature_compensation = 0x7f0b0003;
        public static final int animation_duration = 0x7f0b0004;
        public static final int default_switch_height = 0x7f0b0009;
        public static final int default_switch_width = 0x7f0b000a;
        public static final int exitAnimator = 0x7f0b000d;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] materialAnimatedSwitch = {
                0x7f04005b, 0x7f04005c, 0x7f04005d, 0x7f040063, 0x7f040064,
                0x7f040232, 0x7f040233, 0x7f040234, 0x7f0402d9, 0x7f040447,
                0x7f040448
        };
        public static final int materialAnimatedSwitch_ball_press_color = 0;
        public static final int materialAnimatedSwitch_ball_radius = 1;
        public static final int materialAnimatedSwitch_ball_release_color = 2;
        public static final int materialAnimatedSwitch_base_press_color = 3;
        public static final int materialAnimatedSwitch_base_release_color = 4;
        public static final int materialAnimatedSwitch_icon_press = 5;
        public static final int materialAnimatedSwitch_icon_release = 6;
        public static final int materialAnimatedSwitch_icon_size = 7;
        public static final int materialAnimatedSwitch_margin = 8;
        public static final int materialAnimatedSwitch_switch_height = 9;
        public static final int materialAnimatedSwitch_switch_width = 10;
    }
}
