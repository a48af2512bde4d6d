/*
 * Checks that YamlUtils.mergeMaps deep-merges one loaded YAML map into another in place.
 */
package team.archai.nexus.boot.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;

class YamlUtilsTest {

    @Test
    void loadedMapsMergeDeeply() {
        Map<String, Object> base = YamlUtils.load(new StringReader(
                "db:\n  host: a\n  port: 1\nlist: [1, 2]\nmixed: {k: v}\n"));
        Map<String, Object> other = YamlUtils.load(new StringReader(
                "db:\n  host: b\nlist: [3]\nmixed: [x]\nextra: e\n"));
        YamlUtils.mergeMaps(base, other, null);

        Map<String, Object> db = (Map<String, Object>) base.get("db");
        assertEquals("b", db.get("host"));
        // port survives because other has no db.port; only overlapping keys are overwritten.
        assertEquals(1, db.get("port"));
        // Lists on both sides are concatenated: [1, 2] plus [3].
        assertEquals(Arrays.asList(1, 2, 3), base.get("list"));
        // When types differ, the map under mixed is replaced by other's list.
        assertEquals(Collections.singletonList("x"), base.get("mixed"));
        assertEquals("e", base.get("extra"));
    }
}
