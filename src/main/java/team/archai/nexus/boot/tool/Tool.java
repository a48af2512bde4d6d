package team.archai.nexus.boot.tool;

import cn.hutool.core.util.ObjectUtil;

/**
 * 扩展hutool的ObjectUtil
*/
public class Tool extends ObjectUtil {

    /**
     * 判断对象是否不为空，与isEmpty相反。
     *
     * @param obj 对象，可为null或数组。
     * @return 不为null且不为空时返回true
     */
    public static boolean notEmpty(Object obj) {
        return isNotEmpty(obj);
    }
}
