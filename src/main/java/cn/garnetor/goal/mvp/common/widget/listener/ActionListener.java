/*
 * Callback contract for seven UI events that take no arguments: cancel, confirm, start, finish,
 * skip, retry and dismiss.
 */
package cn.garnetor.goal.mvp.common.widget.listener;

public interface ActionListener {
    void onCancel2();
    void onConfirm();
    void onStart2();
    void onFinish();
    void onSkip();
    void onRetry();
    void onDismiss();
}
