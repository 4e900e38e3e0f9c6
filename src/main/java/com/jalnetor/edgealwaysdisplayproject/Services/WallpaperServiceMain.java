/*
 * Live wallpaper service that answers each engine request with a new EdgeWallpaperEngine built
 * around the service itself. It keeps two IO-dispatched coroutine scopes and a lazily loaded
 * charging model as public fields on the service that each engine receives.
 */
package com.jalnetor.edgealwaysdisplayproject.Services;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.service.EdgeWallpaperEngine;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import com.jalnetor.edgealwaysdisplayproject.utils.EdgeSettingsKt;

import android.service.wallpaper.WallpaperService;

import kotlin.coroutines.CoroutineContext;

public final class WallpaperServiceMain extends WallpaperService {
    public static final int DEFAULT_INDEX = 0;

    public final CoroutineScope appScope;
    public final CoroutineScope ioScope;
    public final Lazy initializer;

    public WallpaperServiceMain() {
        CoroutineContext dispatcher = Dispatchers.getIO();
        CoroutineScope newAppScope = CoroutineScopeKt.CoroutineScope(dispatcher);
        this.appScope = newAppScope;
        // A separate scope with its own Job, so cancelling one scope leaves the other running even
        // though both use the same dispatcher.
        CoroutineScope newIoScope = CoroutineScopeKt.CoroutineScope(dispatcher);
        this.ioScope = newIoScope;
        // Deferred until the first getValue, because during construction Android has not yet
        // attached the service's base context; Kotlin's default lazy mode also keeps the load to
        // one run across threads.
        this.initializer = LazyKt.lazy(() -> EdgeSettingsKt.loadChargingModel(this));
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new EdgeWallpaperEngine(this);
    }
}
