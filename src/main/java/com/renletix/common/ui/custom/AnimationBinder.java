/*
 * Turns a text description into one Android AnimationSet. buildAnimationSet splits the string on
 * '#', and addToAnimation splits each entry on '_' and picks a builder from the first field. The
 * alpha, rotate, scale and translate builders each read duration and start delay from fields 1 and
 * 2. A malformed entry yields null and is skipped, so the remaining entries still take effect.
 * Every call adds to the same set, which getMyAnimation returns.
 */
package com.renletix.common.ui.custom;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.renletix.common.log.Logger;

public class AnimationBinder {

    /**
     * Type codes expected in field 0 of each entry.
     */
    public static final int Animation_Type_Alpha = 1;
    public static final int Animation_Type_Rotate = 2;
    public static final int Animation_Type_Scale = 3;
    public static final int Animation_Type_Translate = 4;

    /**
     * Pivot codes for field 3 of a scale entry; any value outside 1 to 4 falls to the centre.
     */
    public static final int Animation_Scale_From_Middle = 0;
    public static final int Animation_Scale_From_Top_Left = 1;
    public static final int Animation_Scale_From_Bottom_Left = 2;
    public static final int Animation_Scale_From_Top_Right = 3;
    public static final int Animation_Scale_From_Bottom_Right = 4;


    /**
     * Field 3 of an alpha entry: "0" fades in, and every other value fades out.
     */
    public static final String Animation_Fade_In = "0";
    public static final String Animation_Fade_Out = "1";

    private Animation _myAnimationSet;

    public AnimationBinder() {
        // The set is created with shareInterpolator true, so its children use the set's
        // interpolator.
        _myAnimationSet = new AnimationSet(true);
    }

    public Animation getMyAnimation() {
        return _myAnimationSet;
    }

    // the format of animationString like this: [type]_[duration]_[delay]_[...params1]#[type]_[duration]_[delay]_[...params1]#.......#[type]_[duration]_[delay]_[...params1a]
    public void buildAnimationSet(int viewWidth, int viewHeight, int parentWidth, int parentHeight, String animationsString) {
        Logger.log("AnimationBinder:buildAnimationSet start");

        // For example, "1_500_0_0#2_1000_500_0_90" adds a 500 ms fade-in, then a rotation from 0
        // to 90 degrees lasting 1000 ms that starts after 500 ms.
        String[] animationsTokens = animationsString.split("#");

        for (String animationToken : animationsTokens) {
            Logger.log("AnimationBinder:buildAnimationSet animationToken=" + animationToken);
            addToAnimation(viewWidth, viewHeight, parentWidth, parentHeight, animationToken);
        }

        Logger.log("AnimationBinder:buildAnimationSet end. animation count=" + ((AnimationSet) _myAnimationSet).getAnimations().size());
    }

    public void addToAnimation(int viewWidth, int viewHeight, int parentWidth, int parentHeight, String animationString) {

        String[] animationTokens = animationString.split("_");

        Animation animation = null;
        try {
            // A non-numeric type throws NumberFormatException, which is caught. An unknown type
            // matches no case, so animation stays null and nothing is added.
            switch (Integer.valueOf(animationTokens[0])) {
                case Animation_Type_Alpha: {
                    Logger.log("AnimationBinder:addToAnimation Animation_Type_Alpha");
                    animation = getAlphaAnimation(animationTokens);
                }
                break;
                case Animation_Type_Rotate: {
                    Logger.log("AnimationBinder:addToAnimation Animation_Type_Rotate. view size= (" + viewWidth + "," + viewHeight + ")");
                    animation = getRotateAnimation(viewWidth, viewHeight, animationTokens);
                }
                break;
                case Animation_Type_Scale: {
                    Logger.log("AnimationBinder:addToAnimation Animation_Type_Scale. view size= (" + viewWidth + "," + viewHeight + ")");
                    animation = getScaleAnimation(viewWidth, viewHeight, animationTokens);
                }
                break;
                case Animation_Type_Translate: {
                    Logger.log("AnimationBinder:addToAnimation Animation_Type_Translate");
                    animation = getTranslateAnimation(animationTokens);
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            animation = null;
        }

        if (animation != null) {
            ((AnimationSet) _myAnimationSet).addAnimation(animation);
            Logger.log("AnimationBinder:addToAnimation animation added");
        }
    }

    private Animation getAlphaAnimation(String[] animationTokens) {
        Animation a = null;

        try {

            //int duration, int offset, String fadeType
            Logger.log("AnimationBinder:getAlphaAnimation Duration=" + animationTokens[1] +
                    " Delay=" + animationTokens[2] +
                    " FadeType=" + animationTokens[3]);

            // Fade-out is the default, and only the fade-in code swaps the two values.
            float fromAlpha = 1.0f;
            float toAlpha = 0.0f;

            if (animationTokens[3].equals(Animation_Fade_In)) {
                fromAlpha = 0.0f;
                toAlpha = 1.0f;
            }

            a = new AlphaAnimation(fromAlpha, toAlpha);
            // Duration and start offset are integer milliseconds; a missing field throws an index
            // exception that makes this entry null.
            a.setDuration(Integer.valueOf(animationTokens[1]));
            a.setStartOffset(Integer.valueOf(animationTokens[2]));
        } catch (Exception e) {
            e.printStackTrace();
            a = null;
        }

        return a;
    }

    private Animation getRotateAnimation(int width, int height, String[] animationTokens) {
        Animation a = null;

        try {

            //int duration, int offset, String fromDegrees, String toDegrees
            Logger.log("AnimationBinder:getRotateAnimation Duration=" + animationTokens[1] +
                    " Delay=" + animationTokens[2] +
                    " fromDegrees=" + animationTokens[3] +
                    " toDegrees=" + animationTokens[4]);

            // Angles must be whole numbers, so "45.5" fails and the entry is dropped. The pivot is
            // the view centre in pixels after integer division, so a width of 101 gives 50.
            a = new RotateAnimation(Integer.valueOf(animationTokens[3]), Integer.valueOf(animationTokens[4]), width / 2, height / 2);
            a.setDuration(Integer.valueOf(animationTokens[1]));
            a.setStartOffset(Integer.valueOf(animationTokens[2]));
        } catch (Exception e) {
            e.printStackTrace();
            a = null;
        }

        return a;
    }

    private Animation getScaleAnimation(int width, int height, String[] animationTokens) {
        Animation a = null;

        try {

            float pivotX = 0, pivotY = 0;

            //int duration, int offset, int animateFrom, String fromXScale, String toXScale, String fromYScale, String toYScale
            Logger.log("AnimationBinder:getScaleAnimation Duration=" + animationTokens[1] +
                    " Delay=" + animationTokens[2] +
                    " animateFrom=" + animationTokens[3] +
                    " FromXScale=" + animationTokens[4] +
                    " ToXScale=" + animationTokens[5] +
                    " FromYScale=" + animationTokens[6] +
                    " ToYScale=" + animationTokens[7]);

            // The pivot is set in view pixels; for a 200x100 view, code 4 puts it at (200,100) and
            // code 1 at (0,0).
            switch (Integer.valueOf(animationTokens[3])) {
                case Animation_Scale_From_Bottom_Left: {
                    pivotX = 0;
                    pivotY = height;
                }
                break;
                case Animation_Scale_From_Bottom_Right: {
                    pivotX = width;
                    pivotY = height;
                }
                break;
                case Animation_Scale_From_Top_Left: {
                    pivotX = 0;
                    pivotY = 0;
                }
                break;
                case Animation_Scale_From_Top_Right: {
                    pivotX = width;
                    pivotY = 0;
                }
                break;
                default: {
                    // Integer division happens before the float assignment, so odd sizes round
                    // down.
                    pivotX = width / 2;
                    pivotY = height / 2;
                }
                break;
            }

            // Fields 4 to 7 are the X from, X to, Y from and Y to scale factors, and ABSOLUTE
            // makes the pivot a pixel offset.
            a = new ScaleAnimation(Float.valueOf(animationTokens[4]), Float.valueOf(animationTokens[5]), Float.valueOf(animationTokens[6]), Float.valueOf(animationTokens[7]),
                    ScaleAnimation.ABSOLUTE, pivotX,
                    ScaleAnimation.ABSOLUTE, pivotY);
            a.setDuration(Integer.valueOf(animationTokens[1]));
            a.setStartOffset(Integer.valueOf(animationTokens[2]));
        } catch (Exception e) {
            e.printStackTrace();
            a = null;
        }

        return a;
    }

    private Animation getTranslateAnimation(String[] animationTokens) {
        Animation a = null;

        try {

            //int duration, int offset, String fromXValue, String toXValue, , String fromYValue, String toYValue
            Logger.log("AnimationBinder:getTranslateAnimation Duration=" + animationTokens[1] +
                    " Delay=" + animationTokens[2] +
                    " FromXValue=" + animationTokens[3] +
                    " ToXValue=" + animationTokens[4] +
                    " FromYValue=" + animationTokens[5] +
                    " ToYValue=" + animationTokens[6]);

            // Fields 3 to 6 are absolute pixel offsets; "4_300_0_0_100_0_0" slides the view 100 px
            // right over 300 ms.
            a = new TranslateAnimation(TranslateAnimation.ABSOLUTE, Float.valueOf(animationTokens[3]), TranslateAnimation.ABSOLUTE, Float.valueOf(animationTokens[4]),
                    TranslateAnimation.ABSOLUTE, Float.valueOf(animationTokens[5]), TranslateAnimation.ABSOLUTE, Float.valueOf(animationTokens[6]));
            a.setDuration(Integer.valueOf(animationTokens[1]));
            a.setStartOffset(Integer.valueOf(animationTokens[2]));
        } catch (Exception e) {
            e.printStackTrace();
            a = null;
        }

        return a;
    }
}
