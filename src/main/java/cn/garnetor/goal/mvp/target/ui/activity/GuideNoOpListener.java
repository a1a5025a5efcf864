/*
 * Implements callback J with an empty body, so the int it receives is ignored.
 */
package cn.garnetor.goal.mvp.target.ui.activity;

class GuideNoOpListener implements d.b.a.a.a.e_2 {
  final SetMoneyActivity activity;

  GuideNoOpListener(SetMoneyActivity setMoneyActivity) {
    this.activity = setMoneyActivity;
  }

  @Override
  public void J(int i) {
  }
}
