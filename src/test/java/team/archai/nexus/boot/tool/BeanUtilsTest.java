/*
 * Unit tests for BeanUtils covering proxy unwrapping, generic type lookup through superclasses,
 * SerializedLambda extraction, nested map-to-bean filling and deep cloning; the nested types are
 * fixtures, and Person and Address are also used by Example.
 */
package team.archai.nexus.boot.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.junit.jupiter.api.Test;
import org.springframework.aop.framework.ProxyFactory;

public class BeanUtilsTest {

    public static class Address implements Serializable {
        private String city;
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
    }

    /**
     * Address and Person are Serializable beans; cloneIsDeep expects copies of them, while a plain
     * Object clones to null.
     */
    public static class Person implements Serializable {
        private String name;
        private Address address;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public Address getAddress() { return address; }
        public void setAddress(Address address) { this.address = address; }
    }

    static class Base<A, B> {
    }

    /**
     * Pair binds Base's two type parameters to String and Integer, which getGenericClass reads by
     * index.
     */
    static class Pair extends Base<String, Integer> {
    }

    /**
     * SubPair declares no type arguments of its own, forcing the lookup to walk up to Pair.
     */
    static class SubPair extends Pair {
    }

    /**
     * A lambda targeting a Serializable functional interface is itself serializable, which is what
     * lets a SerializedLambda be obtained from it.
     */
    interface SerializableFunction<T, R> extends Function<T, R>, Serializable {
    }

    @Test
    void targetClassUnwrapsProxies() {
        ProxyFactory factory = new ProxyFactory(new Person());
        // Forcing a class-based proxy makes a generated subclass of Person, so the proxy's class
        // differs from Person.
        factory.setProxyTargetClass(true);
        Object proxy = factory.getProxy();
        assertNotEquals(Person.class, proxy.getClass());
        assertEquals(Person.class, BeanUtils.getTargetClass(proxy));
        assertEquals(String.class, BeanUtils.getTargetClass(String.class));
    }

    @Test
    void genericClassFromSuperclasses() {
        assertEquals(String.class, BeanUtils.getGenericClass(Pair.class, 0));
        assertEquals(Integer.class, BeanUtils.getGenericClass(Pair.class, 1));
        // SubPair's own superclass has no type arguments: the next one up is searched
        assertEquals(Integer.class, BeanUtils.getGenericClass(new SubPair(), 1));
        // Person extends only Object, which has no type arguments, so null is expected; index 2 on
        // Pair is past its two arguments.
        assertNull(BeanUtils.getGenericClass(Person.class, 0));
        assertNull(BeanUtils.getGenericClass(Pair.class, 2));
    }

    @Test
    void serializedLambdaOfMethodReference() {
        SerializableFunction<Person, String> getter = Person::getName;
        assertEquals("getName", BeanUtils.getSerializedLambda(getter).getImplMethodName());
        assertNull(BeanUtils.getSerializedLambda("not a lambda"));
    }

    @Test
    void map2BeanFillsNestedPaths() {
        Map<String, Object> values = new HashMap<>();
        values.put("name", "Li");
        values.put("address.city", "Beijing");
        Person person = new Person();
        BeanUtils.map2Bean(values, person);
        assertEquals("Li", person.getName());
        assertEquals("Beijing", person.getAddress().getCity());
    }

    @Test
    void cloneIsDeep() {
        Person person = new Person();
        person.setAddress(new Address());
        person.getAddress().setCity("Shanghai");
        Person copy = (Person) BeanUtils.clone(person);
        copy.getAddress().setCity("Beijing");
        // Changing the copy's nested city leaves the original untouched, so the nested Address was
        // copied rather than shared.
        assertEquals("Shanghai", person.getAddress().getCity());
        assertNull(BeanUtils.clone(new Object()));
    }

    @Test
    void instanceNeedsConcreteClass() {
        assertNotNull(BeanUtils.instance(Person.class));
        assertNull(BeanUtils.instance(AbstractList.class));
    }
}
