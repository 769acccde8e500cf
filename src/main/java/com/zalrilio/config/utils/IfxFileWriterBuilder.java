/*
 * Fluent front end that builds a fresh IfxFileWriter on each generate call, so the extension
 * registry is read again each time, and passes along an optional variant.
 */
package com.zalrilio.config.utils;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;

public class IfxFileWriterBuilder {
	IProject eclipseProject = null;
	String variantName = "";
	IfxLogger Logger = null;

	public IfxFileWriterBuilder(IProject _project,IfxLogger _Logger) {
		Logger = _Logger;
		eclipseProject = _project;
	}
	public void generate(Class<?> class_name,EObject _targetModelObject) {
		IfxFileWriter writer = new IfxFileWriter(_targetModelObject,eclipseProject,Logger);
		writer.generate(class_name,variantName);
		// The variant is cleared after every call, so variant(...) must come before each generate
		// call that needs it; otherwise the plain file name is used.
		variantName = "";
		
	}
	public IfxFileWriterBuilder variant(String variant) {
		variantName = variant;
		return this;
	}
}
