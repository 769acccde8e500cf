/*
 * Builds an Ecore class from the command-line arguments and turns it into a C struct header with
 * the file-writer builder, outside a running Eclipse. The order in main matters: startRegistry
 * makes a standalone extension registry the default, contribute registers StructTemplate under the
 * generator extension point, and only then does the builder run. It writes into the folder that
 * the IProject proxy reports as its location. StructTemplate renders the model, ConsoleLogger
 * receives IfxLogger's messages, and the output path is recomputed at the end so the run can
 * report what was written.
 */
package com.zalrilio.config.example;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcoreFactory;

import com.zalrilio.config.utils.IJetTemplateWriter;
import com.zalrilio.config.utils.IfxFileWriterBuilder;
import com.zalrilio.config.utils.IfxGeneratorContext;
import com.zalrilio.config.utils.IfxLogger;

/**
 * Example of file generation: a caller plug-in's part and the host's part.
 * The host's part stands in for Eclipse, which can't run here: it creates the real
 * extension registry outside OSGi, adds this project's plugin.xml and the plug-in's
 * contribution to it, and stands in for the workspace's IProject with a folder.
 * Arguments: project folder, variant, struct name, field names.
 */
public class GeneratorExample {
	/**
	 * The {0} is filled with the variant, so with variant tc39x the header lands at
	 * gen/tc39x/model.h under the project folder.
	 */
	static final String FILE_NAME = "gen/{0}/model.h";

	// caller's part
	public static class StructTemplate implements IJetTemplateWriter {
		/**
		 * The argument must be an EClass, or the cast throws. Each attribute becomes an int member
		 * in list order, so struct Motor with field speed renders as "typedef struct {\n\tint
		 * speed;\n} Motor;\n".
		 */
		public String generate(Object o) {
			EClass model = (EClass) o;
			StringBuilder text = new StringBuilder("typedef struct {\n");
			for (EAttribute field : model.getEAttributes())
				text.append("\tint ").append(field.getName()).append(";\n");
			return text.append("} ").append(model.getName()).append(";\n").toString();
		}
	}

	/**
	 * IfxLogger finds these methods by name. Warnings go to standard output and errors to standard
	 * error.
	 */
	public static class ConsoleLogger {
		public void info(String message) { System.out.println("INFO: " + message); }
		public void warning(String message) { System.out.println("WARNING: " + message); }
		public void error(String message) { System.err.println("ERROR: " + message); }
	}

	/**
	 * Needs at least three arguments; with fewer, reading args[2] throws before anything is
	 * generated.
	 */
	public static void main(String[] args) throws CoreException {
		File folder = new File(args[0]);
		EClass model = EcoreFactory.eINSTANCE.createEClass();
		model.setName(args[2]);
		// Fields start at index 3 and keep their order, so the struct members follow the command
		// line.
		for (int i = 3; i < args.length; i++) {
			EAttribute field = EcoreFactory.eINSTANCE.createEAttribute();
			field.setName(args[i]);
			model.getEStructuralFeatures().add(field);
		}
		// The template must be contributed before generate runs, or the registry holds no template
		// for EClass and nothing is written.
		contribute(startRegistry(), "example.plugin", "<template Jet_template_class=\"" + StructTemplate.class.getName()
				+ "\" file_name=\"" + FILE_NAME + "\" target_model_class=\"" + EClass.class.getName() + "\"/>");
		new IfxFileWriterBuilder(project(folder), new IfxLogger(new ConsoleLogger())).variant(args[1]).generate(EClass.class, model);
		// A fresh context is given the same pattern so it can derive the path the writer used for
		// this variant.
		IfxGeneratorContext context = new IfxGeneratorContext();
		context.setFileName(FILE_NAME);
		File written = new File(folder, context.getVariantFileName(args[1]));
		// Nothing is printed when the file is absent, for example when generation logged an error.
		if (written.isFile())
			System.out.println("Wrote " + written);
	}

	// host's part
	public static IExtensionRegistry startRegistry() throws CoreException {
		// A strategy with no storage locations keeps the registry in memory only.
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), null, null);
		// Code that asks RegistryFactory for the default registry now gets this one; setting a
		// provider a second time in the same JVM throws CoreException.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		registry.addContribution(GeneratorExample.class.getResourceAsStream("/plugin.xml"),
				ContributorFactorySimple.createContributor("com.zalrilio.config"), false, "com.zalrilio.config", null, null);
		return registry;
	}

	public static void contribute(IExtensionRegistry registry, String plugin, String templates) {
		// The templates string is inserted as raw XML inside the extension element, so it must
		// already be well-formed markup.
		String xml = "<plugin><extension point=\"com.infineon.aurix.generator\">" + templates + "</extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(plugin), false, plugin, null, null);
	}

	/**
	 * Only getLocation answers with the folder's absolute path; every other IProject method
	 * returns null, and one returning a primitive would throw on unboxing.
	 */
	public static IProject project(File folder) {
		return (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[] { IProject.class },
				(proxy, method, args) -> method.getName().equals("getLocation") ? IPath.fromOSString(folder.getAbsolutePath()) : null);
	}
}
