/*
 * Builds a query-style string from a JSON object: entries are sorted by key and written as
 * key=value pairs joined by separator. For example, {"b":2,"a":"x"} with "&" gives "a=x&b=2".
 * Values are read through getString, so numbers come out as text. On invalid JSON the error is
 * printed and an empty string is returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public final class JsonQueryUtils {
    /**
     * 转成 query
     *
     * @param separator 分隔符
     */
    public static String toQueryString(String content, String separator) {
        StringBuffer queryString = new StringBuffer();
        try {
            //JSONObject 本身是无序的，放入 TreeMap 按键排序
            TreeMap<?, ?> resultMap = sortJsonToTreeMap(new JSONObject(content).toString());
            boolean first = true;
            for (Iterator<? extends Map.Entry<?, ?>> entries = resultMap.entrySet().iterator(); entries.hasNext();
                ) {
                Map.Entry<?, ?> entry = entries.next();
                // first leaves out the separator before the first pair only.
                queryString.append(first ? "" : separator);
                queryString.append((String) entry.getKey());
                queryString.append("=");
                queryString.append(entry.getValue() == null ? "" : entry.getValue());
                first = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryString.toString();
    }

    /**
     * 转成 TreeMap
     */
    private static TreeMap<?, ?> sortJsonToTreeMap(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            TreeMap<Object, Object> treeMap = new TreeMap<>();
            for (Iterator<String> keys = jsonObject.keys(); keys.hasNext();
                ) {
                String key = keys.next();
                treeMap.put(key, jsonObject.getString(key));
            }
            return treeMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
