/*
 * Supplies the value behind a lazily created holder, with an integer kind fixed at construction
 * choosing what invoke returns. Kinds 0 and 1 build an observable holder and open the MMKV store
 * named "GLOBAL". Kinds 2 to 22 return whatever the named class's static lazy-value method gives.
 * Kind 23 builds a disk cache sized from its volume, and kind 24 and every other kind return maps.
 * invoke stores nothing itself; one-time creation comes from wrapping it in LazyKt.lazy, as
 * AppConfig and SettingsStore do.
 */
package app.settings;

import kotlin.collections.MapsKt;

import files.FilePath;
import files.FileSystemDefaults;
import files.LocalFileSystem;

import android.os.StatFs;

import androidx.lifecycle.G_2;

import co.pelnovia.ui.WelcomeActivity;

import com.tencent.mmkv.MMKV;
import com.belvetec.ang.handler.MigrateManager;
import com.belvetec.ang.handler.MmkvManager;
import com.belvetec.ang.handler.V2rayConfigManager;
import com.belvetec.ang.plugin.PluginManager;
import com.belvetec.ang.service.V2RayServiceManager;
import com.belvetec.ang.service.V2RayTestService;
import com.belvetec.ang.service.V2RayVpnService;
import com.belvetec.ang.ui.MainActivity;
import com.belvetec.ang.util.PluginUtil;
import com.belvetec.ang.viewmodel.MainViewModel;

import diskcache.CacheHandle;
import diskcache.SizedDiskCache;

import dispatch.HandlerRegistry;

import functions.Producer;

import kotlin.coroutines.EmptyCoroutineContext;
import handlers.ResponseHandler;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

import services.ComponentService;
import services.ExtensionService;

/**
 * One Producer class that picks what to build by kind, so each caller must pass the kind it
 * expects: 0 for AppConfig.domainChanged, 1 for SettingsStore.storage.
 */
public final class LazySupplier implements Producer {

    /**
     * Set once in the constructor; any value outside 0 to 24, including a negative one, falls to
     * the default branch.
     */
    public final int kind;

    public LazySupplier(int k) {
        kind = k;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0: {
                return new G_2();
            }
            case 1: {
                // Opens the store that SettingsStore reads every setting from; it asks for it
                // through kind 1.
                return MMKV.mmkvWithID("GLOBAL");
            }
            // Kinds 2 to 22 only forward to a static factory method, so what each returns is
            // decided by that class, not here.
            case 2: {
                return WelcomeActivity.lazyValue();
            }
            case 3: {
                return V2RayServiceManager.lazyValue();
            }
            case 4: {
                return V2RayTestService.lazyValue();
            }
            case 5: {
                return V2RayVpnService.lazyValue();
            }
            case 6: {
                return MainActivity.lazyValue();
            }
            case 7: {
                return MainViewModel.firstLazyValue();
            }
            case 8: {
                return MainViewModel.secondLazyValue();
            }
            case 9: {
                return MainViewModel.thirdLazyValue();
            }
            case 10: {
                return MainViewModel.fourthLazyValue();
            }
            case 11: {
                return MainViewModel.fifthLazyValue();
            }
            case 12: {
                return MigrateManager.lazyValue();
            }
            case 13: {
                return MmkvManager.firstLazyValue();
            }
            case 14: {
                return MmkvManager.secondLazyValue();
            }
            case 15: {
                return MmkvManager.thirdLazyValue();
            }
            case 16: {
                return MmkvManager.fourthLazyValue();
            }
            case 17: {
                return MmkvManager.fifthLazyValue();
            }
            case 18: {
                return MmkvManager.sixthLazyValue();
            }
            case 19: {
                return MmkvManager.seventhLazyValue();
            }
            case 20: {
                return V2rayConfigManager.lazyValue();
            }
            case 21: {
                return PluginManager.lazyValue();
            }
            case 22: {
                return PluginUtil.lazyValue();
            }
            case 23: {
                // The cache lives in a "coil3_disk_cache" directory under the default base
                // directory, on the default file system, with an empty coroutine context.
                LocalFileSystem fileSystem = FileSystemDefaults.system;
                ResponseHandler responseHandler = HandlerRegistry.defaultHandler;
                EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
                FilePath path = FileSystemDefaults.baseDirectory.resolve("coil3_disk_cache");
                long maxSize = 10485760L;
                try {
                    File directory = path.toFile();
                    // The result of mkdir is not checked; if the directory still cannot be read,
                    // StatFs throws and the catch keeps the 10485760-byte default.
                    directory.mkdir();
                    StatFs stat = new StatFs(directory.getAbsolutePath());
                    // Total volume bytes are block count times block size. With 4096-byte blocks
                    // and 15,625,000 blocks that is 64,000,000,000 bytes, and 2% is 1,280,000,000,
                    // clamped down to 262144000; a 200,000,000-byte volume gives 4,000,000, raised
                    // to 10485760.
                    long blockCount = stat.getBlockCountLong();
                    // 2% of the volume, kept between 10 MB and 250 MB
                    maxSize = RangesKt.coerceIn((long) (0.02 * (stat.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
                }
                catch (Exception unused) {
                    // keeps the minimum size
                }
                // Each call builds a new cache object, so callers that want to share one cache
                // must go through the one-time Lazy.
                CacheHandle cacheHandle = new CacheHandle(new SizedDiskCache(fileSystem, path, context, maxSize));
                return cacheHandle;
            }
            case 24: {
                Iterator it;
                try {
                    // The array has zero length, so the sequence, list and map built below are
                    // always empty. Any failure while creating the iterator is rethrown as a
                    // ServiceConfigurationError with the same message and cause.
                    it = Arrays.asList(new ComponentService[0]).iterator();
                }
                catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return MapsKt.toMap(SequencesKt.toList(SequencesKt.asSequence(it)));
            }
            // Every kind not matched above ends here and returns an empty map in the same way as
            // kind 24.
            default: {
                Iterator it;
                try {
                    it = Arrays.asList(new ExtensionService[0]).iterator();
                }
                catch (Throwable th) {
                    throw new ServiceConfigurationError(th.getMessage(), th);
                }
                return MapsKt.toMap(SequencesKt.toList(SequencesKt.asSequence(it)));
            }
        }
    }
}
