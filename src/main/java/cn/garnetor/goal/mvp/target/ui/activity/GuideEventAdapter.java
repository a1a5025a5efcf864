/*
 * Implements d.b.a.a.a.b_2 for TargetCreateActivity with both methods, a and b, left empty.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

class GuideEventAdapter implements d.b.a.a.a.b_2 {
    final TargetCreateActivity activity;

    GuideEventAdapter(TargetCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.app.hubert.guide.core.g_2 controller) {
    }

    @Override
    public void b(com.app.hubert.guide.core.g_2 controller) {
    }
}
