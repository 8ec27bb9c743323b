// Stand-in for the phone's camera device, which Robolectric (this app's host here) does not have: the
// CameraX configuration that the manifest names as the default. It offers one back camera (sensor turned
// 90 degrees, as on phones); a still capture hands CameraX's own capture pipeline a JPEG frame of the
// requested size (a plain grey picture), so CameraX writes the file and the app's own save, rotate and
// scale code runs. The torch only keeps its state; the preview shows no frames.
package standin.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.CameraOrientationUtil;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.exifinterface.media.ExifInterface;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class StandInCamera implements CameraXConfig.Provider {
    static final String ID = "0";
    static final Size SENSOR = new Size(1280, 960);
    static final int SENSOR_ROTATION = 90;
    static final List<Reader> READERS = new ArrayList<>();

    @Override
    public CameraXConfig getCameraXConfig() {
        // Every argument CameraX passes to the providers is ignored, so its available-cameras
        // selector never narrows the single camera.
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, threads, selector, timeout, config, calculator) -> new Factory())
                .setDeviceSurfaceManagerProvider((context, manager, ids) -> new Surfaces())
                .setUseCaseConfigFactoryProvider(context -> new Defaults())
                .build();
    }

    static final class Factory implements CameraFactory, CameraCoordinator {
        private final Device camera = new Device();
        private int mode = CAMERA_OPERATING_MODE_UNSPECIFIED;

        @Override public CameraInternal getCamera(String id) throws CameraUnavailableException {
            if (!ID.equals(id)) throw new CameraUnavailableException(CameraUnavailableException.CAMERA_ERROR, "No camera " + id);
            return camera;
        }
        @Override public Set<String> getAvailableCameraIds() { return Collections.singleton(ID); }
        @Override public CameraCoordinator getCameraCoordinator() { return this; }
        @Override public Object getCameraManager() { return null; }
        @Override public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
            return ConstantObservable.withValue(Collections.singletonList(CameraIdentifier.create(ID)));
        }
        @Override public List<List<CameraSelector>> getConcurrentCameraSelectors() { return Collections.emptyList(); }
        @Override public List<CameraInfo> getActiveConcurrentCameraInfos() { return Collections.emptyList(); }
        @Override public void setActiveConcurrentCameraInfos(List<CameraInfo> infos) { }
        @Override public String getPairedConcurrentCameraId(String id) { return null; }
        @Override public int getCameraOperatingMode() { return mode; }
        /**
         * Stores the mode and tells no listener, and add/removeListener drop them, whereas the
         * Camera2 coordinator notifies listeners of a change.
         */
        @Override public void setCameraOperatingMode(int mode) { this.mode = mode; }
        @Override public void addListener(ConcurrentCameraModeListener listener) { }
        @Override public void removeListener(ConcurrentCameraModeListener listener) { }
        @Override public void shutdown() { }
        @Override public void onCamerasUpdated(List<String> ids) { }
        @Override public void onCameraIdsUpdated(List<String> ids) { }
    }

    /** The back camera: opens, closes and takes still pictures. */
    static final class Device implements CameraInternal {
        private final LiveDataObservable<State> state = new LiveDataObservable<>();
        private final Info info = new Info();
        private final Control control = new Control(info);

        Device() { state.postValue(State.CLOSED); }
        /**
         * Goes straight from CLOSED to OPEN, with no OPENING state and no device behind it.
         */
        @Override public void open() { state.postValue(State.OPEN); }
        @Override public void close() { state.postValue(State.CLOSED); }
        @Override public ListenableFuture<Void> release() { state.postValue(State.RELEASED); return Futures.immediateFuture(null); }
        @Override public Observable<State> getCameraState() { return state; }
        /**
         * No capture session is built: each use case hears at once that its session started and
         * its control is ready.
         */
        @Override public void attachUseCases(Collection<UseCase> useCases) {
            for (UseCase useCase : useCases) {
                useCase.onSessionStart();
                useCase.onCameraControlReady();
            }
        }
        @Override public void detachUseCases(Collection<UseCase> useCases) {
            for (UseCase useCase : useCases) useCase.onSessionStop();
        }
        @Override public CameraControlInternal getCameraControlInternal() { return control; }
        @Override public CameraInfoInternal getCameraInfoInternal() { return info; }
        /**
         * All four ignore the use case, so changed session settings never reach a stream.
         */
        @Override public void onUseCaseActive(UseCase useCase) { }
        @Override public void onUseCaseInactive(UseCase useCase) { }
        @Override public void onUseCaseUpdated(UseCase useCase) { }
        @Override public void onUseCaseReset(UseCase useCase) { }
    }

    static final class Info implements CameraInfoInternal, ExposureState {
        final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);

        @Override public String getCameraId() { return ID; }
        @Override public int getLensFacing() { return CameraSelector.LENS_FACING_BACK; }
        /**
         * Null, where a Camera2 device gives its CameraCharacteristics.
         */
        @Override public Object getCameraCharacteristics() { return null; }
        @Override public Object getPhysicalCameraCharacteristics(String id) { return null; }
        @Override public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) { }
        @Override public void removeSessionCaptureCallback(CameraCaptureCallback callback) { }
        @Override public Quirks getCameraQuirks() { return new Quirks(Collections.emptyList()); }
        @Override public EncoderProfilesProvider getEncoderProfilesProvider() { return EncoderProfilesProvider.EMPTY; }
        @Override public Timebase getTimebase() { return Timebase.UPTIME; }
        @Override public Set<Integer> getSupportedOutputFormats() {
            return new HashSet<>(java.util.Arrays.asList(ImageFormat.JPEG, ImageFormat.PRIVATE, ImageFormat.YUV_420_888));
        }
        @Override public List<Size> getSupportedResolutions(int format) { return Collections.singletonList(SENSOR); }
        @Override public List<Size> getSupportedHighResolutions(int format) { return Collections.emptyList(); }
        @Override public Set<DynamicRange> getSupportedDynamicRanges() { return Collections.singleton(DynamicRange.SDR); }
        @Override public boolean isHighSpeedSupported() { return false; }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() { return Collections.emptySet(); }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) { return Collections.emptySet(); }
        @Override public List<Size> getSupportedHighSpeedResolutions() { return Collections.emptyList(); }
        @Override public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> range) { return Collections.emptyList(); }
        @Override public Rect getSensorRect() { return new Rect(0, 0, SENSOR.getWidth(), SENSOR.getHeight()); }
        @Override public boolean isPreviewStabilizationSupported() { return false; }
        @Override public boolean isVideoStabilizationSupported() { return false; }
        @Override public int getSensorRotationDegrees() { return getSensorRotationDegrees(Surface.ROTATION_0); }
        @Override public int getSensorRotationDegrees(int relativeRotation) {
            return CameraOrientationUtil.getRelativeImageRotation(
                    CameraOrientationUtil.surfaceRotationToDegrees(relativeRotation), SENSOR_ROTATION, true);
        }
        @Override public boolean hasFlashUnit() { return true; }
        @Override public LiveData<Integer> getTorchState() { return torch; }
        /**
         * Fixed at 1x with a range of 1x to 1x, whatever zoom was set.
         */
        @Override public LiveData<ZoomState> getZoomState() { return new MutableLiveData<>(ImmutableZoomState.create(1f, 1f, 1f, 0f)); }
        @Override public ExposureState getExposureState() { return this; }
        /**
         * Always OPEN, even while Device's own state is CLOSED or RELEASED.
         */
        @Override public LiveData<CameraState> getCameraState() { return new MutableLiveData<>(CameraState.create(CameraState.Type.OPEN)); }
        @Override public String getImplementationType() { return IMPLEMENTATION_TYPE_FAKE; }
        @Override public int getExposureCompensationIndex() { return 0; }
        @Override public Range<Integer> getExposureCompensationRange() { return new Range<>(0, 0); }
        @Override public Rational getExposureCompensationStep() { return Rational.ZERO; }
        @Override public boolean isExposureCompensationSupported() { return false; }
    }

    /** Still captures: each request's picture goes to the image readers its surfaces belong to. */
    static final class Control implements CameraControlInternal {
        private final Info info;
        private int flashMode;
        private Config interop = OptionsBundle.emptyBundle();
        private boolean zslDisabled;

        Control(Info info) { this.info = info; }
        @Override public int getFlashMode() { return flashMode; }
        @Override public void setFlashMode(int flashMode) { this.flashMode = flashMode; }
        @Override public void addZslConfig(SessionConfig.Builder builder) { }
        @Override public void clearZslConfig() { }
        @Override public void setZslDisabledByUserCaseConfig(boolean disabled) { zslDisabled = disabled; }
        @Override public boolean isZslDisabledByByUserCaseConfig() { return zslDisabled; }
        @Override public SessionConfig getSessionConfig() { return SessionConfig.defaultEmptySessionConfig(); }
        @Override public void addInteropConfig(Config config) { interop = config; }
        @Override public void clearInteropConfig() { interop = OptionsBundle.emptyBundle(); }
        @Override public Config getInteropConfig() { return interop; }
        @Override public ListenableFuture<Void> enableTorch(boolean torch) { info.torch.postValue(torch ? TorchState.ON : TorchState.OFF); return Futures.immediateFuture(null); }
        @Override public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) { return Futures.immediateFuture(FocusMeteringResult.create(true)); }
        @Override public ListenableFuture<Void> cancelFocusAndMetering() { return Futures.immediateFuture(null); }
        /**
         * The ratio is ignored and the call never fails, while CameraX fails an out-of-range ratio
         * with IllegalArgumentException.
         */
        @Override public ListenableFuture<Void> setZoomRatio(float ratio) { return Futures.immediateFuture(null); }
        @Override public ListenableFuture<Void> setLinearZoom(float zoom) { return Futures.immediateFuture(null); }
        /**
         * Succeeds with 0 for any index, although this camera reports exposure compensation
         * unsupported; CameraX fails such a call.
         */
        @Override public ListenableFuture<Integer> setExposureCompensationIndex(int index) { return Futures.immediateFuture(0); }

        @Override
        public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> captureConfigs, int captureMode, int flashType) {
            List<Void> done = new ArrayList<>();
            for (CaptureConfig request : captureConfigs) {
                for (DeferrableSurface target : request.getSurfaces()) {
                    Surface surface;
                    try {
                        surface = target.getSurface().get();
                    } catch (Exception e) {
                        return Futures.immediateFailedFuture(e);
                    }
                    for (Reader reader : new ArrayList<>(READERS)) {
                        if (reader.surface == surface) {
                            reader.deliver(request.getTagBundle(), request.getImplementationOptions().retrieveOption(CaptureConfig.OPTION_ROTATION, 0));
                        }
                    }
                }
                done.add(null);
            }
            return Futures.immediateFuture(done);
        }
    }

    static final class Surfaces implements CameraDeviceSurfaceManager {
        @Override public void onCamerasUpdated(List<String> ids) { }

        @Override
        public SurfaceConfig transformSurfaceConfig(int mode, String id, int format, Size size, StreamUseCase use) {
            // Every stream is classed as preview size whatever its size, where a real manager
            // classes it by its size.
            return SurfaceConfig.create(SurfaceConfig.getConfigType(format), SurfaceConfig.ConfigSize.PREVIEW, use);
        }

        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int mode, String id, List<AttachedSurfaceInfo> attached,
                Map<UseCaseConfig<?>, List<Size>> configs, boolean stabilization, boolean video, boolean combo, boolean maxFrameRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (Map.Entry<UseCaseConfig<?>, List<Size>> entry : configs.entrySet()) {
                // Takes the first offered size, or the 1280x960 sensor size when none is offered,
                // with no check that the streams fit together; the frame rate is fixed at 30.
                specs.put(entry.getKey(), StreamSpec.builder(entry.getValue().isEmpty() ? SENSOR : entry.getValue().get(0)).build());
            }
            Map<AttachedSurfaceInfo, StreamSpec> kept = new HashMap<>();
            for (AttachedSurfaceInfo surface : attached) kept.put(surface, StreamSpec.builder(surface.getSize()).build());
            return new SurfaceStreamSpecQueryResult(specs, kept, 30);
        }
    }

    /** The camera's defaults for each use case; still captures read through {@link Reader}. */
    static final class Defaults implements UseCaseConfigFactory {
        @Override
        public Config getConfig(CaptureType captureType, int captureMode) {
            MutableOptionsBundle options = MutableOptionsBundle.create();
            options.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig());
            options.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.defaultEmptyCaptureConfig());
            // Both unpackers do nothing, so options a use case sets for its session or captures
            // never reach a request.
            options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (size, config, builder) -> { });
            options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> { });
            if (captureType == CaptureType.IMAGE_CAPTURE) {
                options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                        (width, height, format, maxImages, usage) -> new Reader(width, height, format, maxImages));
            }
            return OptionsBundle.from(options);
        }
    }

    /** The image reader a still capture writes into. */
    static final class Reader implements ImageReaderProxy {
        final int width, height, format, maxImages;
        /**
         * A surface on a texture nothing fills; its identity alone ties a capture target to this
         * reader.
         */
        final Surface surface = new Surface(new SurfaceTexture(0));
        private final ArrayDeque<ImageProxy> images = new ArrayDeque<>();
        private OnImageAvailableListener listener;
        private Executor executor;

        Reader(int width, int height, int format, int maxImages) {
            this.width = width;
            this.height = height;
            this.format = format;
            this.maxImages = maxImages;
            READERS.add(this);
        }

        /** A grey picture; like a phone camera, the JPEG's EXIF orientation carries the requested rotation. */
        void deliver(TagBundle tags, int rotation) {
            Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GRAY);
            byte[] jpeg;
            try {
                File file = File.createTempFile("capture", ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                ExifInterface exif = new ExifInterface(file.getPath());
                // Only 90, 180 and 270 set a rotation; any other value, 0 included, gives
                // ORIENTATION_NORMAL.
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(rotation == 90 ? ExifInterface.ORIENTATION_ROTATE_90
                        : rotation == 180 ? ExifInterface.ORIENTATION_ROTATE_180 : rotation == 270 ? ExifInterface.ORIENTATION_ROTATE_270
                        : ExifInterface.ORIENTATION_NORMAL));
                exif.saveAttributes();
                jpeg = Files.readAllBytes(file.toPath());
                file.delete();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            images.add(new Frame(jpeg, width, height, ImmutableImageInfo.create(tags, System.nanoTime(), rotation, new Matrix(), 0)));
            if (listener != null) executor.execute(() -> listener.onImageAvailable(this));
        }

        @Override public ImageProxy acquireLatestImage() {
            while (images.size() > 1) images.poll().close();
            return images.poll();
        }
        @Override public ImageProxy acquireNextImage() { return images.poll(); }
        @Override public void close() { READERS.remove(this); images.clear(); }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @Override public int getImageFormat() { return format; }
        @Override public int getMaxImages() { return maxImages; }
        @Override public Surface getSurface() { return surface; }
        @Override public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }
        @Override public void clearOnImageAvailableListener() { listener = null; }
    }

    /** One JPEG picture. */
    static final class Frame implements ImageProxy, ImageProxy.PlaneProxy {
        private final byte[] jpeg;
        private final int width, height;
        private final ImageInfo info;
        private Rect crop;

        Frame(byte[] jpeg, int width, int height, ImageInfo info) {
            this.jpeg = jpeg;
            this.width = width;
            this.height = height;
            this.info = info;
            crop = new Rect(0, 0, width, height);
        }

        /**
         * Closing does nothing, so the bytes stay readable and no close listener runs, unlike
         * CameraX's own image proxies.
         */
        @Override public void close() { }
        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { crop = rect == null ? new Rect(0, 0, width, height) : rect; }
        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[] {this}; }
        @Override public ImageInfo getImageInfo() { return info; }
        @Override public android.media.Image getImage() { return null; }
        @Override public int getRowStride() { return 0; }
        @Override public int getPixelStride() { return 0; }
        @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(jpeg); }
    }
}
