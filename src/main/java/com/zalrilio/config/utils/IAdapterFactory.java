/*
 * Contract for building an adapter EObject of type A from a source EObject of type S, and for
 * supplying a validator for A; the registry is passed in so implementations can reach other
 * registered factories.
 */
package com.zalrilio.config.utils;

import org.eclipse.emf.ecore.EObject;

public interface IAdapterFactory<A extends EObject, S extends EObject> {
	public  A createAdapter(IAdapterFactoryRegistry registry,S src_model_object,EObject srcModelContainer,IfxLogger logger);
	IValidator<A> createValidator(IfxLogger logger);	
}
