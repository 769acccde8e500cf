/*
 * Contributes three templates once for the class: one for EClass with a variant path, one for
 * EPackage, and one naming a class that doesn't exist. Generating for an EClass must write only
 * the first file, with {0} replaced by the variant. The missing template class must be reported as
 * a single error, and a null project must be reported without writing anything.
 */
package com.zalrilio.config.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.zalrilio.config.example.GeneratorExample;

public class IfxFileWriterBuilderTest {
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Static because the static setup names it, and with no attributes its struct body is empty.
	 */
	static EClass model = EcoreFactory.eINSTANCE.createEClass();

	@BeforeClass
	public static void contribute() throws CoreException {
		model.setName("Motor");
		// Shared opening of the first two template elements; each appends its own file_name value
		// and model class.
		String template = "<template Jet_template_class=\"" + GeneratorExample.StructTemplate.class.getName() + "\" file_name=";
		GeneratorExample.contribute(GeneratorExample.startRegistry(), "test.plugin",
				template + "\"src/{0}/motor.h\" target_model_class=\"" + EClass.class.getName() + "\"/>"
				+ template + "\"other.h\" target_model_class=\"" + EPackage.class.getName() + "\"/>"
				+ "<template Jet_template_class=\"test.Missing\" file_name=\"missing.h\" target_model_class=\"" + EClass.class.getName() + "\"/>");
	}

	@Test
	public void writesTheMatchingTemplatesAndReportsOneThatCannotLoad() throws IOException {
		RecordingLogger base = new RecordingLogger();
		File project = folder.newFolder();
		// Variant tc39x turns src/{0}/motor.h into src/tc39x/motor.h.
		new IfxFileWriterBuilder(GeneratorExample.project(project), new IfxLogger(base)).variant("tc39x").generate(EClass.class, model);
		assertEquals("typedef struct {\n} Motor;\n", Files.readString(new File(project, "src/tc39x/motor.h").toPath()));
		// Only src exists, so neither other.h from the EPackage template nor missing.h was
		// written.
		assertArrayEquals(new String[] { "src" }, project.list());
		assertEquals(1, base.messages.size());
		// The template whose class cannot load gives the only logged message, and the matching
		// template is still written.
		assertTrue(base.messages.get(0), base.messages.get(0).startsWith("error: IfxFileWriter::Error while parsing IExtensionRegistry"));
	}

	@Test
	public void reportsAMissingProject() {
		RecordingLogger base = new RecordingLogger();
		// No variant is set, so the run stops at the project check.
		new IfxFileWriterBuilder(null, new IfxLogger(base)).generate(EClass.class, model);
		assertTrue(base.messages.contains("error: IfxFileWriter::Project Object cannot be null"));
	}
}
