/*
 * Scales and rotates bitmaps, and animates pointer views between two angles. rotate clamps both
 * angles to [-zoomAngle, zoomAngle], maps them through getSwitchAngle for the view's id, and plays
 * a 5000 ms RotateAnimation that holds its final angle. start relies on rotate storing its
 * animation in the static rotateAnimation field, which start reads right after.
 */
package com.allano.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.allano.R;

public class RotatingZoom {

    /**
     * Holds only the animation most recently built by rotate, shared across all views.
     */
    private static RotateAnimation rotateAnimation;

    private static ZoomAnimationListener zoomAnimationListener;

    public void setZoomAnimationListener(ZoomAnimationListener zoomAnimationListener) {
        RotatingZoom.zoomAnimationListener = zoomAnimationListener;
    }

    /**
     * Bitmap类型的图片缩放和旋转
     *
     * @param bitmap 原图
     * @param angle  旋转的度数
     * @param zoom   缩放比例
     * @return 新图
     */
    public static Bitmap bitmapRotatingZoom(Bitmap bitmap, float angle, float zoom) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The whole bitmap is scaled by zoom. Example: 100x80 with zoom 0.5 and no rotation gives
        // 50x40.
        matrix.postScale(zoom, zoom);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 旋转的动画
     *
     * @param view      不同部位
     * @param start     起始角度
     * @param end       结束角度
     * @param zoomAngle 角度的上下限
     */
    public static void rotate(final View view, final float start, final float end, final float zoomAngle) {
        // Clamp example with zoomAngle 30: start 45 becomes 30, end -50 becomes -30, and values
        // already inside the range pass through unchanged.
        float beforeAngle = start > zoomAngle ? zoomAngle : start;
        beforeAngle = beforeAngle < -zoomAngle ? -zoomAngle : beforeAngle;
        float afterAngle = end > zoomAngle ? zoomAngle : end;
        afterAngle = afterAngle < -zoomAngle ? -zoomAngle : afterAngle;

        //要旋转的点
            rotateAnimation = new RotateAnimation(getSwitchAngle(beforeAngle, zoomAngle, view.getId()),
                    getSwitchAngle(afterAngle, zoomAngle, view.getId()), Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.812F);
            rotateAnimation.setDuration(5000);
            rotateAnimation.setFillAfter(true);
            view.startAnimation(rotateAnimation);
    }

    /**
     * 先从起始角度转到 -end，结束后再从 -end 转到 end
     *
     * @param view      不同部位
     * @param start     起始角度
     * @param end       结束角度
     * @param zoomAngle 角度的上下限
     */
    public static void start(final View view, final float start, final float end, final float zoomAngle) {
        RotatingZoom.rotate(view, start, -end, zoomAngle);
        // The listener goes on the animation that rotate just stored, so the leg from -end to end
        // starts when the first leg ends. That second animation gets no listener, so the chain
        // stops after two legs.
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RotatingZoom.rotate(view, -end, end, zoomAngle);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    // 把 [-zoomAngle, zoomAngle] 的角度换算成各个指针控件的实际旋转角度
    private static float getSwitchAngle(float angle, float zoomAngle, int id) {
        float temp = angle;
        // With zoomAngle 30, the first and third ids map -30 to -180, 0 to -90 and 30 to 0. The
        // second and fourth ids mirror this with 90 minus the same term. Any other id keeps the
        // angle unchanged.
        if (id == R.id.ship_right_qian_zuo_bpzz) {
            temp = (-90 + (90 / zoomAngle) * angle);
        } else if (id == R.id.ship_right_qian_you_bpzz) {
            temp = (90 - (90 / zoomAngle) * angle);
        } else if (id == R.id.ship_right_hou_zuo_bpzz) {
            temp = (-90 + (90 / zoomAngle) * angle);
        } else if (id == R.id.ship_right_hou_you_bpzz) {
            temp = (90 - (90 / zoomAngle) * angle);
        }
        return temp;
    }

    public interface ZoomAnimationListener {
        void onZoomAnimationEnd(Animation animation);
    }
}
