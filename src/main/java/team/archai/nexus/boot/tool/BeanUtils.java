/*
 * Adds reflection and copying helpers on top of the hutool bean utilities. getTargetClass passes a
 * Class through or unwraps a Spring AOP proxy, so the generic-type lookups read the real class's
 * superclass parameters. The other helpers stand alone: one reads a serializable lambda's
 * SerializedLambda through its writeReplace method, one fills a bean from a Map through a Spring
 * BeanWrapper, one deep-copies by Java serialization, and one instantiates through the no-argument
 * constructor. The lambda, clone and instantiate helpers log failures and return null instead of
 * throwing.
 */
package team.archai.nexus.boot.tool;

import cn.hutool.core.bean.BeanUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.invoke.SerializedLambda;
import java.lang.reflect.Method;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.core.ResolvableType;

/**
 * 扩展hutool的BeanUtil
*/
public class BeanUtils extends BeanUtil {

    private final static Log log = LogFactory.getLog(BeanUtils.class);

    /**
     * 获取给定对象的目标类。
     * 此方法用于获取实例对象的实际类，即使给定的实例对象是一个类也能够正确处理。
     * 
     * @param instance 实例对象或类对象，表示需要获取其目标类的对象。
     * @return 目标类，即给定实例对象的实际类。
     */
    public static Class<?> getTargetClass(Object instance) {
        // A Class argument is returned as is; any other object goes to AopUtils.getTargetClass,
        // which gives the class behind a Spring proxy or else the object's own class.
        return (instance instanceof Class<?>) ? (Class<?>) instance : AopUtils.getTargetClass(instance);
    }

    /**
     * 获取实例对应类的范型参数
     * @param instance 实例对象或类对象
     * @param index 范型参数位置（下标）
     * @return 范型参数Class
     */
    public static Class<?> getGenericClass(Object instance, int index) {
        return getGenericClass(getTargetClass(instance), index);
    }

    /**
     * 获取类的泛型参数类型。
     * 该方法通过给定的类，获取其父类的泛型参数；若父类中不存在指定位置的参数，则再从父类的父类中获取。
     *
     * @param clazz 目标类，不能为null。
     * @param index 泛型参数的索引，从0开始。
     * @return 指定索引的泛型参数类型，如果无法获取则返回null。
     */
    public static Class<?> getGenericClass(Class<?> clazz, int index) {
        // Only the superclass chain is read, not interfaces; for class A extends Base<User, Long>,
        // index 1 resolves to Long.
        ResolvableType resolvableType = ResolvableType.forClass(clazz).getSuperType();

        ResolvableType[] types = resolvableType.getGenerics();
        if (Tool.isEmpty(types) || index >= types.length) {
            // If the direct superclass has no generic arguments or too few, the grandparent's are
            // tried instead; no level beyond that is searched.
            types = resolvableType.getSuperType().getGenerics();
        }

        if (Tool.notEmpty(types) && types.length > index) {
            // resolve() can still give null when the argument is a type variable that cannot be
            // resolved.
            return types[index].resolve();
        }
        log.debug("cant't find genericClass " + index + " in " + clazz.getName());
        return null;
    }

    /**
     * 为可序列化的函数表达式获取SerializedLambda实例。
     * 该方法通过反射调用函数表达式的writeReplace方法来获取其SerializedLambda实例。
     * 主要用于在运行时获取函数表达式的相关信息，如该函数表达式的目标方法名等。
     *
     * @param fn 一个可序列化的函数表达式，不可为null。
     * @return 返回函数表达式的SerializedLambda实例，如果调用writeReplace方法失败，则返回null。
     */
    public static SerializedLambda getSerializedLambda(Serializable fn) {
        SerializedLambda lambda = null;
        try {
            // 通过反射调用函数表达式的writeReplace方法，以获取SerializedLambda实例
            Method method = fn.getClass().getDeclaredMethod("writeReplace");
            // Serializable lambda classes carry writeReplace as a private method, so access is
            // opened first; an object without that method throws NoSuchMethodException, which is
            // caught and yields null.
            method.setAccessible(Boolean.TRUE);
            // A writeReplace that returns something other than a SerializedLambda fails this cast,
            // which the catch also turns into null.
            lambda = (SerializedLambda) method.invoke(fn);
        } catch (Exception e) {
            // 如果调用writeReplace方法失败，记录错误日志
            log.error("getSerializedLambda error, class=" + fn.getClass().getSimpleName(), e);
        }
        return lambda;
    }

    /**
     * 将Map数据转换为Java bean对象。
     * <p>
     * 该方法通过Spring的BeanWrapper， 使用Map中的键作为属性名，将Map中的值作为属性值，自动填充为指定的Java bean对象。
     * </p>
     *
     * @param values Map数据，其中的键应与Java bean的属性名相对应。
     * @param t 待填充的Java bean对象，不能为空。
     * @param <T> bean的类型。
     */
    public static <T> void map2Bean(Map<?, ?> values, T t) {
        // 将传入的bean对象包装为Spring BeanWrapper，以便于属性的自动填充
        BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(t);
        // 允许自动创建嵌套路径，即支持填充嵌套属性
        wrapper.setAutoGrowNestedPaths(true);
        // 填充bean的属性值
        wrapper.setPropertyValues(values);
    }

    /**
     * 通过序列化实现对象的深拷贝，被克隆的对象必须实现Serializable接口。
     * <p>
     * 该方法使用Java的序列化和反序列化操作来实现对象的深拷贝。如果对象本身或其依赖的对象没有实现Serializable接口，
     * 该方法将无法克隆对象，并返回null。
     * 这种方法虽然简单且能够复制所有状态，但存在一些限制：
     * 1. 必须对象本身及其所有相关类都实现Serializable接口。
     * 2. 序列化和反序列化操作可能会非常慢，并且需要额外的内存来存储字节数组。
     * </p>
     * @param value 要克隆的对象必须实现Serializable接口，否则无法克隆。
     * @return 返回克隆的对象，失败时返回null
     */
    public static Object clone(Object value) {
        // 初始化字节数组输出流
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectInputStream ois = null;
        Object obj = null;
        try {
            // Any non-Serializable object in the graph throws NotSerializableException, an
            // IOException, so the method logs and returns null; a null value round-trips to null.
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // 将对象写入输出流
            oos.writeObject(value);

            // 从字节数组输出流创建字节数组输入流
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            // Reading back from the copied bytes builds fresh objects, so the copy shares no
            // mutable state with the original.
            ois = new ObjectInputStream(bis);
            // 从输入流读取对象
            obj = ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // 日志记录克隆过程中的异常信息
            log.error(e.getMessage());
        }
        return obj;
    }

    /**
     * Uses Class.newInstance with the no-argument constructor; an abstract class or a missing or
     * inaccessible constructor is logged and yields null, but an exception thrown inside the
     * constructor propagates.
     */
    public static <T> T instance(Class<T> clazz) {
        T t = null;
        try {
            t = clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            log.error(e.getMessage());
        }
        return t;
    }

}
