package com.jalnetor.edgealwaysdisplayproject.Services;

import app.gallery.DispatchLambda;

import stdlib.Lazy;
import stdlib.LazyKt;

import app.service.EdgeWallpaperEngine;

import coroutines.CoroutineBuilderKt;
import coroutines.CoroutineDispatchers;

import android.service.wallpaper.WallpaperService;

import scopes.ScopeHandle;

import scheduling.CoroutineContext;

/**
 * Holds two coroutine scopes and a lazy initializer; each engine it creates gets this service.
 */
public final class WallpaperServiceMain extends WallpaperService {
    public static final int DEFAULT_INDEX = 0;

    public final ScopeHandle appScope;
    public final ScopeHandle ioScope;
    public final Lazy initializer;

    public WallpaperServiceMain() {
        CoroutineContext dispatcher = CoroutineDispatchers.IO;
        // Each CoroutineScope call creates its own job, so the two scopes share the IO dispatcher
        // but cancelling one leaves the other running.
        ScopeHandle newAppScope = CoroutineBuilderKt.CoroutineScope(dispatcher);
        this.appScope = newAppScope;
        ScopeHandle newIoScope = CoroutineBuilderKt.CoroutineScope(dispatcher);
        this.ioScope = newIoScope;
        // The lambda runs only on the first access to initializer.
        this.initializer = LazyKt.lazy(new DispatchLambda(this, 3));
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        // A new engine is returned on each call, so several can be alive at once.
        return new EdgeWallpaperEngine(this);
    }
}
