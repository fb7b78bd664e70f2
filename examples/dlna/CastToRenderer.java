// Example: plays the Flutter side of the DLNA cast plugin (br.com.dorredex.media_cast_dlna). The plugin is registered with
// the engine the way GeneratedPluginRegistrant does it; a stand-in renderer (a jUPnP local device with AVTransport and
// RenderingControl) joins the plugin's UPnP registry in this process, and jUPnP binds no network, so nothing is multicast.
// Then, as the Dart side would, it finds the renderer, checks that it is online, loads a media item on it and plays it.
//
// Run from the checkout on a plain JVM (no Android host: jUPnP takes a class path holding android-all for Android, whose
// classes only start under Robolectric, so it is left out of the run's class path):
//   mvn -q -B -o compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
//   mvn -q -B -o dependency:build-classpath -DexcludeArtifactIds=android-all -Dmdep.outputFile=target/cp-run.txt
//   javac -nowarn -cp "target/classes:$(cat target/cp.txt)" -d target/example examples/dlna/CastToRenderer.java
//   java -cp "target/example:target/classes:$(cat target/cp-run.txt)" CastToRenderer [media URL]
import br.com.dorredex.media_cast_dlna.MediaCastDlnaPlugin;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import stubs.dlna.StandInMediaRenderer;
import unnamed.DlnaDevice;
import unnamed.MediaCastDlnaApi;
import unnamed.MediaItem;
import unnamed.Url;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public class CastToRenderer {
    public static void main(String[] args) throws Exception {
        String mediaUrl = args.length > 0 ? args[0] : "http://media.example/big-buck-bunny.mp4";
        // jUPnP setting: use only the loopback interface, which it never binds, so the UPnP service runs without network.
        System.setProperty("org.jupnp.network.useInterfaces", "lo");

        FlutterEngine engine = new FlutterEngine(null);
        MediaCastDlnaPlugin plugin = new MediaCastDlnaPlugin();
        engine.getPlugins().add(plugin);
        StandInMediaRenderer renderer = new StandInMediaRenderer("Living room TV");
        plugin.upnpService().getRegistry().addDevice(renderer.getDevice());

        DlnaDevice tv = null;
        for (Object device : (List<?>) call(engine, "getDiscoveredDevices")) {
            if (((DlnaDevice) device).getDeviceType().contains("MediaRenderer")) {
                tv = (DlnaDevice) device;
            }
        }
        System.out.println("Renderer found: " + tv.getFriendlyName() + " (" + tv.getUdn().getValue() + ")");
        System.out.println("Online: " + call(engine, "isDeviceOnline", tv.getUdn()));

        MediaItem item = new MediaItem("1", "Big Buck Bunny", new Url(mediaUrl), "video/mp4", null, null, null);
        call(engine, "setMediaItem", tv.getUdn(), item);
        call(engine, "play", tv.getUdn());
        System.out.println("Renderer: " + renderer.getTransportState() + " " + renderer.getCurrentUri());

        engine.getPlugins().remove(MediaCastDlnaPlugin.class);
    }

    /** One Pigeon call from the Dart end of the engine's messenger; returns its result or throws its error. */
    private static Object call(FlutterEngine engine, String method, Object... args) throws Exception {
        CompletableFuture<Object> reply = new CompletableFuture<>();
        new BasicMessageChannel<>(engine.getDartExecutor().getDartMessenger(),
                "dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi." + method, MediaCastDlnaApi.Companion.getCodec())
                .send(Arrays.asList(args), reply::complete);
        List<?> result = (List<?>) reply.get(30, TimeUnit.SECONDS);
        if (result.size() > 1) {
            throw new IllegalStateException(method + " failed: " + result);
        }
        return result.get(0);
    }
}
