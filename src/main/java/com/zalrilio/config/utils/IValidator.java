/*
 * Runs EMF's standard Diagnostician on a model object and reports any non-OK result through the
 * logger, joining the top-level message with every child message.
 */
package com.zalrilio.config.utils;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.Diagnostician;

public abstract class IValidator<A extends EObject> {
	IfxLogger Logger = null;
	public IValidator(IfxLogger logger) {
		Logger = logger;
	}
	
	/**
	 * A null model_object is skipped; currentContext only supplies a class name for the message,
	 * and it must be non-null whenever the result is not OK.
	 */
	public void validate(A currentContext,EObject model_object) {
		if(model_object != null) {
			Diagnostic diagnostic = Diagnostician.INSTANCE.validate(model_object);
			switch(diagnostic.getSeverity()) {
			case Diagnostic.OK:
				break;
			// Every severity other than OK reaches this branch, including info and warning, and
			// all are logged at error level.
			default:
				String error_detail = "Error in context :" + currentContext.getClass().getName() + diagnostic.getMessage();
				for (Diagnostic child : diagnostic.getChildren()) {
					error_detail += ("    " + child.getMessage());
				}
				Logger.error(error_detail);
				
			}
		}
	}
	

}
