/*
 * Wraps an item stack's component map so that reads of MAX_STACK_SIZE return the configured value,
 * while every other read and query goes straight to the wrapped map. Wrappers are shared through a
 * weak cache keyed by the wrapped map instance, so repeated getComponents calls on the same stack
 * get the same wrapper instead of a new object each time. The override is decided on each read
 * from MaxStackState, so a later change of the setting applies to wrappers that already exist.
 */
package net.calrono;

import com.google.common.collect.MapMaker;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.component.TypedDataComponent;

/**
 * 包装 {@link DataComponentMap}，仅在读取 {@code DataComponents.MAX_STACK_SIZE} 时
 * 返回我们的自定义值。仅对原上限大于 1 的物品生效，
 * 从而实现「可堆叠物品的上限可超过 99、但不可堆叠物品不受影响」。
 */
public final class MaxStackComponentMap implements DataComponentMap {

    private final DataComponentMap delegate;

    /**
     * Weak keys, compared by identity, and weak values let wrappers die with their component maps;
     * the same map yields the same wrapper while that wrapper lives.
     */
    private static final Map<DataComponentMap, MaxStackComponentMap> CACHE =
            new MapMaker().weakKeys().weakValues().makeMap();

    private MaxStackComponentMap(DataComponentMap delegate) {
        this.delegate = delegate;
    }

    public static DataComponentMap wrap(DataComponentMap map) {
        // Null returns null without touching the cache, as MapMaker maps accept no null keys.
        if (map == null) return null;
        // Mixins may call wrap from server and client threads.
        synchronized (CACHE) {
            // A new wrapper is built only when no live wrapper exists for this exact map instance.
            return CACHE.computeIfAbsent(map, MaxStackComponentMap::new);
        }
    }

    @Override
    public <T> T get(DataComponentType<? extends T> type) {
        return overrideIfMaxStack(type, delegate.get(type));
    }

    @Override
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        return overrideIfMaxStack(type, delegate.getOrDefault(type, fallback));
    }

    @SuppressWarnings("unchecked")
    private static <T> T overrideIfMaxStack(DataComponentType<? extends T> type, T value) {
        // Example: with the setting at 256, a stored size of 64 reads as 256, a size of 1 stays 1,
        // and a missing component, read as null, is returned unchanged.
        if (type == DataComponents.MAX_STACK_SIZE && value instanceof Integer n && n > 1) {
            int custom = MaxStackState.getMaxStack();
            // A setting of 0 or 1 leaves the stored value, so a wrapper cached earlier stops
            // overriding once the setting is turned off.
            if (custom > 1) return (T) Integer.valueOf(custom);
        }
        return value;
    }

    @Override public Set<DataComponentType<?>> keySet() { return delegate.keySet(); }
    @Override public Iterator<TypedDataComponent<?>> iterator() { return delegate.iterator(); }
    @Override public Stream<TypedDataComponent<?>> stream() { return delegate.stream(); }
    @Override public boolean has(DataComponentType<?> type) { return delegate.has(type); }
    @Override public int size() { return delegate.size(); }
    @Override public boolean isEmpty() { return delegate.isEmpty(); }
    /**
     * The filtered map comes from the delegate and is not wrapped, so MAX_STACK_SIZE read through
     * it shows the stored value.
     */
    @Override public DataComponentMap filter(Predicate<DataComponentType<?>> predicate) {
        return delegate.filter(predicate);
    }
}
