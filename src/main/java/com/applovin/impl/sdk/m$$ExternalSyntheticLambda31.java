/*
 * Runnable that keeps a target and an integer id, and on run passes the target to one of three
 * static methods of m chosen by that id.
 */
package com.applovin.impl.sdk;

public final class m$$ExternalSyntheticLambda31 implements Runnable {
    public final int $r8$classId;
    public final m f$0;

    public m$$ExternalSyntheticLambda31(m target, int i) {
        this.$r8$classId = i;
        this.f$0 = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.$r8$classId;
        m target = this.f$0;
        // Dispatches to the lambda body selected by the class id.
        switch (i) {
            case 0:
                m.$r8$lambda$i7WmVnAmn3XXZO8_FBulw7m1l6I(target);
                return;
            case 1:
                m.$r8$lambda$lb_N4iUVLbnWVSot7IGZUP33tOo(target);
                return;
            // Any id other than 0 or 1, negatives included, reaches this third method.
            default:
                m.$r8$lambda$4tMrngQSvLENU65MlLmHwv_GfT8(target);
                return;
        }
    }
}
