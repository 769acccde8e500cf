/*
 * Builds a package whose class Port requires a string attribute name, then runs an IValidator over
 * instances of it. A Port without a name must log exactly one error carrying EMF's diagnostic. A
 * Port with a name, or a null object, must log nothing.
 */
package com.zalrilio.config.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Before;
import org.junit.Test;

public class IValidatorTest {
	RecordingLogger base = new RecordingLogger();
	/**
	 * An empty anonymous subclass is enough, and its messages reach base through IfxLogger.
	 */
	IValidator<EClass> validator = new IValidator<EClass>(new IfxLogger(base)) {};
	EClass port = EcoreFactory.eINSTANCE.createEClass();
	EAttribute name = EcoreFactory.eINSTANCE.createEAttribute();

	@Before
	public void model() {
		EPackage model = EcoreFactory.eINSTANCE.createEPackage();
		port.setName("Port");
		name.setName("name");
		name.setEType(EcorePackage.Literals.ESTRING);
		// A lower bound of 1 makes name required, so an instance that never sets it fails
		// validation.
		name.setLowerBound(1);
		port.getEStructuralFeatures().add(name);
		// The class must sit in a package, because EcoreUtil.create builds instances through the
		// package's factory.
		model.getEClassifiers().add(port);
	}

	@Test
	public void logsTheDiagnosticsOfAnInvalidObject() {
		validator.validate(port, EcoreUtil.create(port));
		assertEquals(1, base.messages.size());
		String error = base.messages.get(0);
		// The prefix names the runtime class of the EClass object passed as context.
		assertTrue(error, error.startsWith("error: Error in context :" + port.getClass().getName()));
		assertTrue(error, error.contains("The required feature 'name'"));
	}

	@Test
	public void logsNothingForAValidOrMissingObject() {
		EObject valid = EcoreUtil.create(port);
		valid.eSet(name, "P0");
		validator.validate(port, valid);
		// A null object is skipped without logging.
		validator.validate(port, null);
		assertEquals(List.of(), base.messages);
	}
}
