package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

/**
 * 以字符串为键缓存 {@link LottieComposition} 的 LRU 缓存
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ResponseCache {

    /**
     * One process-wide cache shared by every caller of getInstance.
     */
    private static final ResponseCache instance = new ResponseCache();

    private final LruCache<String, LottieComposition> entries;

    @VisibleForTesting
    ResponseCache() {
        // Holds at most 20 entries. Each entry counts as 1, and the least recently used one is
        // evicted first.
        this.entries = new LruCache<>(20);
    }

    public static ResponseCache getInstance() {
        return instance;
    }

    /**
     * A null key is ignored. LruCache rejects a null value, so composition must not be null.
     */
    public void put(@Nullable String cacheKey, LottieComposition composition) {
        if (cacheKey == null) return;
        entries.put(cacheKey, composition);
    }

    @Nullable
    public LottieComposition get(@Nullable String cacheKey) {
        if (cacheKey == null) return null;
        return entries.get(cacheKey);
    }
}
