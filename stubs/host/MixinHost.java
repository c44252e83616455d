// Host stand-in: Forge loader's Mixin side; a Java agent and Mixin's service on the system class path.
package host;

import java.io.*;
import java.lang.instrument.*;
import java.security.ProtectionDomain;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

@SuppressWarnings("unchecked")
public class MixinHost extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    /**
     * Records compare by name, so keys resolved twice from one name reach the same property.
     */
    record Key(String name) implements IPropertyKey {}

    private final Map<IPropertyKey, Object> properties = new HashMap<>();
    /**
     * Set when Mixin calls wire. premain uses it right after MixinBootstrap.init(), so it must be
     * set by then.
     */
    private IConsumer<Phase> phaseConsumer;

    /**
     * Java agent entry point; the agent argument names the Mixin config. The cast holds only when
     * MixinService resolves to this class. The transformer is created after the DEFAULT phase has
     * selected the config, and it is registered last.
     */
    public static void premain(String config, Instrumentation instrumentation) {
        MixinBootstrap.init();
        Mixins.addConfiguration(config);
        MixinHost service = (MixinHost) MixinService.getService();
        service.phaseConsumer.accept(Phase.DEFAULT); // selects the added configs
        IMixinTransformer transformer = service.getInternal(IMixinTransformerFactory.class).createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Leaves JDK classes, Mixin classes and classes with a null name alone; returning
                // null keeps a class's bytes unchanged.
                if (name == null || name.startsWith("java/") || name.startsWith("org/spongepowered/")) {
                    return null;
                }
                try {
                    // Mixin takes dotted class names, while instrumentation gives slash-separated
                    // internal names.
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable e) {
                    e.printStackTrace(); // else the JVM drops it silently
                    return null;
                }
            }
        });
    }

    public void wire(Phase phase, IConsumer<Phase> phaseConsumer) {
        super.wire(phase, phaseConsumer);
        this.phaseConsumer = phaseConsumer;
    }

    /**
     * Reads the class bytes as they are on the system class path; runTransformers is ignored.
     */
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    /**
     * Both shorter overloads read with reader flags 0.
     */
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, true, 0); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public String getName() { return "Host"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    /**
     * Mixin reads class nodes through getClassNode above.
     */
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
    /**
     * Properties live in the map above for the life of the JVM. This cast means a stored value
     * that is not a String throws ClassCastException.
     */
    public String getPropertyString(IPropertyKey key, String defaultValue) { return (String) properties.getOrDefault(key, defaultValue); }
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
}
