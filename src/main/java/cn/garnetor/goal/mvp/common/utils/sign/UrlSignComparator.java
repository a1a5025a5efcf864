package cn.garnetor.goal.mvp.common.utils.sign;

import java.util.Comparator;
import java.util.Map;

/**
 * Sorts the signed URL entries by key, case-sensitively, before they are encoded into the query.
 */
final class UrlSignComparator implements Comparator<Map.Entry<String, Object>> {

    @Override
    public int compare(Map.Entry<String, Object> left, Map.Entry<String, Object> right) {
        return left.getKey().compareTo(right.getKey());
    }
}
