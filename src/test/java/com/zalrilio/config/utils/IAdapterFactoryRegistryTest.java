/*
 * Checks that an IAdapterFactoryRegistry subclass which fills Registry in updateRegistry hands
 * createAdapter and createValidator to the factory registered for the requested class. The
 * factory's results come back unchanged, and a class with no factory gets null.
 */
package com.zalrilio.config.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.junit.Test;

public class IAdapterFactoryRegistryTest {
	static class ClassFactory implements IAdapterFactory<EClass, EPackage> {
		/**
		 * Holds the last createAdapter arguments in call order, so the test can compare them as an
		 * array.
		 */
		Object[] received;
		IValidator<EClass> validator;

		/**
		 * The adapter takes the source package's name, which lets the test see that this factory's
		 * result was returned.
		 */
		public EClass createAdapter(IAdapterFactoryRegistry registry, EPackage src_model_object, EObject srcModelContainer, IfxLogger logger) {
			received = new Object[] { registry, src_model_object, srcModelContainer, logger };
			EClass adapter = EcoreFactory.eINSTANCE.createEClass();
			adapter.setName(src_model_object.getName());
			return adapter;
		}

		public IValidator<EClass> createValidator(IfxLogger logger) {
			// Keeps the validator it makes so the test can check the registry returns that same
			// instance.
			return validator = new IValidator<EClass>(logger) {};
		}
	}

	// static: updateRegistry() runs in the base constructor, before this subclass's fields are set
	static ClassFactory factory = new ClassFactory();
	IAdapterFactoryRegistry registry = new IAdapterFactoryRegistry() {
		public void updateRegistry() {
			// Only EClass is mapped, which is why a lookup for EAttribute finds nothing.
			Registry.put(EClass.class, factory);
		}
	};

	@Test
	public void createsAdaptersAndValidatorsThroughTheRegisteredFactory() {
		EPackage model = EcoreFactory.eINSTANCE.createEPackage();
		model.setName("Can");
		EPackage container = EcoreFactory.eINSTANCE.createEPackage();
		IfxLogger logger = new IfxLogger(new RecordingLogger());
		assertEquals("Can", registry.createAdapter(EClass.class, model, container, logger).getName());
		assertArrayEquals(new Object[] { registry, model, container, logger }, factory.received);
		IValidator<EClass> validator = registry.createValidator(EClass.class, logger);
		assertSame(factory.validator, validator);
		// An unregistered class gives null rather than throwing.
		assertNull(registry.AdapterFactory(EAttribute.class));
	}
}
