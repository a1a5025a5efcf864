/*
 * Sorts map entries by their Integer keys in ascending numeric order, so key 2 comes before key
 * 10; a null key throws.
 */
package cn.garnetor.goal.mvp.mine.ui.activity;

import java.util.Comparator;
import java.util.Map;

class EntryKeyComparator implements Comparator<Map.Entry<Integer, String>> {
  final PunchCardActivity activity;

  EntryKeyComparator(PunchCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public int compare(Map.Entry<Integer, String> me1, Map.Entry<Integer, String> me2) {
    return me1.getKey().compareTo(me2.getKey());
  }
}
