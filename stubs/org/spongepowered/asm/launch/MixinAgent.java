// Stand-in for the loader's mixin step: a Java agent applying @Inject and @ModifyConstant.
package org.spongepowered.asm.launch;

import com.google.gson.*;
import java.lang.instrument.*;
import java.security.ProtectionDomain;
import java.util.*;
import net.fabricmc.loader.api.FabricLoader;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class MixinAgent implements Opcodes {
    private static final Type CALLBACK = Type.getType(CallbackInfoReturnable.class);

    public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
        Map<String, List<MethodNode>> handlers = new HashMap<>();
        FabricLoader loader = FabricLoader.getInstance();
        for (JsonObject mod : loader.readJson("fabric.mod.json")) {
            for (JsonElement configName : mod.getAsJsonArray("mixins")) {
                JsonObject config = loader.readJson(configName.getAsString()).get(0);
                // Only the config's mixins array is applied here; Mixin also reads its client and
                // server arrays.
                for (JsonElement name : config.getAsJsonArray("mixins")) {
                    ClassNode mixin = new ClassNode();
                    new ClassReader(config.get("package").getAsString() + "." + name.getAsString()).accept(mixin, 0);
                    for (Object target : (List<?>) value(annotation(mixin.invisibleAnnotations, Mixin.class), "value")) {
                        handlers.computeIfAbsent(((Type) target).getInternalName(), key -> new ArrayList<>()).addAll(mixin.methods);
                    }
                }
            }
        }
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
                if (!handlers.containsKey(name)) return null;
                ClassNode target = new ClassNode();
                new ClassReader(bytes).accept(target, 0);
                List<MethodNode> originals = List.copyOf(target.methods);
                handlers.get(name).forEach(handler -> apply(target, originals, handler));
                ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
                target.accept(writer);
                return writer.toByteArray();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void apply(ClassNode target, List<MethodNode> originals, MethodNode handler) {
        AnnotationNode inject = annotation(handler.invisibleAnnotations, Inject.class);
        AnnotationNode modify = annotation(handler.invisibleAnnotations, ModifyConstant.class);
        if (inject == null && modify == null) return;
        // The handler is copied into the target under its own name; Mixin itself renames merged
        // handlers.
        target.methods.add(handler);
        AnnotationNode spec = inject != null ? inject : modify;
        List<String> names = (List<String>) value(spec, "method");
        Object selector = value(((List<AnnotationNode>) value(spec, inject != null ? "at" : "constant")).get(0), inject != null ? "value" : "intValue");
        boolean isStatic = (handler.access & ACC_STATIC) != 0;
        for (MethodNode method : originals) {
            if (!(names.contains(method.name) || names.contains("*") && !method.name.startsWith("<"))) continue;
            List<AbstractInsnNode> points = new ArrayList<>();
            for (AbstractInsnNode instruction : method.instructions) {
                int opcode = instruction.getOpcode();
                // Only BIPUSH, SIPUSH and LDC loads count here, so ICONST constants from -1 to 5
                // never match, unlike in Mixin.
                Object loaded = instruction instanceof IntInsnNode push && opcode != NEWARRAY ? push.operand
                        : instruction instanceof LdcInsnNode ldc ? ldc.cst : null;
                // Any At value but TAIL hooks every return here; Mixin honours HEAD and the other
                // points.
                if (inject != null ? opcode >= IRETURN && opcode <= ARETURN : selector.equals(loaded)) points.add(instruction);
            }
            if (selector.equals("TAIL")) points = points.subList(points.size() - 1, points.size());
            Type type = Type.getReturnType(method.desc);
            for (AbstractInsnNode point : points) {
                // A returned value reaches the handler in a callback; a constant passes through the handler.
                MethodNode code = new MethodNode();
                GeneratorAdapter adapter = new GeneratorAdapter(code, 0, "code", "()V");
                if (inject != null) {
                    adapter.valueOf(type);
                    adapter.newInstance(CALLBACK);
                    adapter.dupX1();
                    adapter.swap();
                    adapter.invokeConstructor(CALLBACK, Method.getMethod("void <init> (Object)"));
                    adapter.dup();
                }
                if (!isStatic) {
                    adapter.loadThis();
                    adapter.swap();
                }
                adapter.visitMethodInsn(isStatic ? INVOKESTATIC : INVOKESPECIAL, target.name, handler.name, handler.desc, false);
                if (inject != null) {
                    // The handler's value always replaces the result here, since cancellable is
                    // ignored; Mixin throws when a non-cancellable callback sets one.
                    adapter.invokeVirtual(CALLBACK, Method.getMethod("Object getReturnValue ()"));
                    adapter.unbox(type);
                    method.instructions.insertBefore(point, code.instructions);
                } else {
                    method.instructions.insert(point, code.instructions);
                }
            }
        }
    }

    private static AnnotationNode annotation(List<AnnotationNode> annotations, Class<?> type) {
        if (annotations == null) return null;
        return annotations.stream().filter(annotation -> annotation.desc.equals(Type.getDescriptor(type))).findFirst().orElse(null);
    }

    private static Object value(AnnotationNode annotation, String name) {
        return annotation.values.get(annotation.values.indexOf(name) + 1);
    }
}
