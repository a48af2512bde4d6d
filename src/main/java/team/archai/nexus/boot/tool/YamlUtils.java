/*
 * Deep-merges one map tree into another in place, as when combining parsed YAML documents: nested
 * maps merge recursively, lists are concatenated, and any other value from the second map replaces
 * the first.
 */
package team.archai.nexus.boot.tool;

import cn.hutool.setting.yaml.YamlUtil;

import java.util.List;
import java.util.Map;

public class YamlUtils extends YamlUtil {

    /**
     * 将第二个Map中的内容合并到第一个Map中。
     * 如果两个Map中有相同的键，且对应的值都为Map，则递归地将它们合并；都为List时，将第二个List的元素追加到第一个List中。
     * 否则，直接用第二个Map中的值覆盖第一个Map中的值。
     *
     * @param map1 第一个Map，将会被修改，以包含合并后的内容。
     * @param map2 第二个Map，其内容将被合并到map1中。
     * @param startKey 合并时的起始键，递归时原样传递。
     */
    public static void mergeMaps(Map<String, Object> map1, Map<String, Object> map2, String startKey) {
        // map1 receives the entries and map2 itself gains no keys; {a:{x:1}, l:[1]} merged with
        // {a:{y:2}, l:[2], b:3} gives {a:{x:1,y:2}, l:[1,2], b:3}.
        for (String key : map2.keySet()) {
            // 当键在map1中存在，并且两个值都是Map类型时，递归合并
            if (map1.containsKey(key) && map1.get(key) instanceof Map && map2.get(key) instanceof Map) {
                Map<String, Object> nestedMap1 = (Map<String, Object>) map1.get(key);
                Map<String, Object> nestedMap2 = (Map<String, Object>) map2.get(key);

                // startKey is passed down unchanged and read nowhere else.
                mergeMaps(nestedMap1, nestedMap2, startKey);
            }
            // 当键在map1中存在，并且两个值都是List类型时，直接合并两个List
            else if (map1.containsKey(key) && map1.get(key) instanceof List && map2.get(key) instanceof List) {
                ((List)map1.get(key)).addAll((List)map2.get(key));
            }
            // 其他情况，直接用map2中的值覆盖map1中的值
            else {
                // A key missing from map1, or mismatched types such as a map against a list, lets
                // map2's value win; the value is stored by reference, so later merges into it also
                // change map2.
                map1.put(key, map2.get(key));
            }
        }
    }
}
