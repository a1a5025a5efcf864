// Stand-in for MVPArt's Message: carries a presenter's result to the view that asked for it.
package me.jessyan.art.mvp;

public final class Message {
    public int what;
    public int arg1;
    public Object obj;
    public String str;
    private f_2 target;

    public static Message obtain(f_2 target) {
        Message message = new Message();
        message.target = target;
        return message;
    }

    public f_2 getTarget() {
        return target;
    }

    /** Hands this message to its view. */
    public void handleMessageToTarget() {
        if (target == null) throw new IllegalArgumentException("target is null");
        target.a(this);
    }
}
