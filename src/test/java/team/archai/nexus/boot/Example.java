/*
 * Loads and merges two YAML snippets, fills a Person bean from a flat map with a dotted key, and
 * prints both results through Console.
 */
package team.archai.nexus.boot;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import team.archai.nexus.boot.tool.BeanUtils;
import team.archai.nexus.boot.tool.BeanUtilsTest.Person;
import team.archai.nexus.boot.tool.Console;
import team.archai.nexus.boot.tool.YamlUtils;

/**
 * 示例：合并两段YAML，把Map填入bean，并通过Console输出结果
*/
public class Example {

    public static void main(String[] args) {
        Map<String, Object> config = YamlUtils.load(new StringReader("server:\n  port: 8080\nprofiles: [dev]\n"));
        // Merges the second map into config in place; nested server keys combine and lists append,
        // as YamlUtilsTest checks.
        YamlUtils.mergeMaps(config, YamlUtils.load(new StringReader("server:\n  host: localhost\nprofiles: [test]\n")), null);
        Console.info("merged yaml: " + config);

        Map<String, Object> values = new HashMap<>();
        values.put("name", "Li");
        values.put("address.city", "Beijing");
        Person person = new Person();
        BeanUtils.map2Bean(values, person);
        // getAddress is non-null here because map2Bean created the Address for the dotted key.
        Console.out("@|GREEN map2Bean:|@ name=" + person.getName() + ", address.city=" + person.getAddress().getCity());
    }
}
