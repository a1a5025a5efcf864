package cn.garnetor.goal.mvp.common.utils.sign;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders URL query entries by key so the signed string follows alphabetical name order.
 */
final class UrlParamComparator implements Comparator<Map.Entry<String, Object>> {

    @Override
    public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
        return a.getKey().compareTo(b.getKey());
    }
}
