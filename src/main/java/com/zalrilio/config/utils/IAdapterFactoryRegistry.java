/*
 * Maps target classes to adapter factories and hands adapter and validator creation to the factory
 * registered for a class. Subclasses fill Registry in updateRegistry, which the constructor calls.
 */
package com.zalrilio.config.utils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

public abstract class IAdapterFactoryRegistry {

	
	public IAdapterFactoryRegistry() {
		super();
		// Registry is already initialised here, because this class's field initialisers run before
		// this line; subclass fields are not yet initialised, so updateRegistry must not depend on
		// them.
		updateRegistry();
	}

	protected Map<Class<?>,IAdapterFactory<?,?>> Registry = new HashMap<Class<?>,IAdapterFactory<?,?>> ();
	abstract public void updateRegistry();
	
	/**
	 * Lookup is by exact Class key, so a subclass of a registered type is not matched; an absent
	 * key gives null.
	 */
	public IAdapterFactory<?,?> AdapterFactory(Class<?> targetType) {
		if(Registry.containsKey(targetType)) {
			return Registry.get(targetType);
		}
		return null;
	}
	
	public <A extends EObject,S1 extends EObject> A createAdapter(Class<A> targetType,S1 model,EObject srcModelContainer,IfxLogger logger) {
		// Unchecked cast, so the registered factory's types must really be A and S1; an
		// unregistered targetType gives null here, and the next call throws NullPointerException.
		IAdapterFactory<A,S1> factory = (IAdapterFactory<A, S1>) AdapterFactory(targetType);
		return factory.createAdapter( this, model, srcModelContainer,logger);
	}
	
	public <A extends EObject,S1 extends EObject> IValidator<A> createValidator(Class<A> targetType,IfxLogger logger) {
		IAdapterFactory<A,S1> factory = (IAdapterFactory<A, S1>) AdapterFactory(targetType);
		return factory.createValidator(logger);
	}

}
