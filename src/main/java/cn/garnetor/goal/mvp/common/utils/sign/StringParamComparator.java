package cn.garnetor.goal.mvp.common.utils.sign;

import java.util.Comparator;
import java.util.Map;

/**
 * Compares String-valued entries by key alone, giving signParams a fixed, case-sensitive parameter
 * order.
 */
final class StringParamComparator implements Comparator<Map.Entry<String, String>> {

    @Override
    public int compare(Map.Entry<String, String> a, Map.Entry<String, String> b) {
        return a.getKey().compareTo(b.getKey());
    }
}
