/*
 * Writes generated files into an Eclipse project. The constructor reads every configuration
 * element of one extension point and pairs each template object with its file name and target
 * model class in templateMap. generate then walks that map. For each entry whose target class name
 * equals the given class's name, it resolves the variant file name, creates missing parent folders
 * under the project location and writes the template's output for targetModelObject. Write
 * failures are logged, not thrown.
 */
package com.zalrilio.config.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.emf.ecore.EObject;

public class IfxFileWriter {
	
	final static String Extension_ID = "com.infineon.aurix.generator";
	/**
	 * IfxGeneratorContext keeps identity equality, so each extension element gets its own entry;
	 * HashMap iteration gives no fixed order of writes.
	 */
	HashMap<IfxGeneratorContext,IJetTemplateWriter > templateMap = new HashMap<IfxGeneratorContext,IJetTemplateWriter> ();
	EObject targetModelObject = null;
	IProject eclipseProject = null;
	IfxLogger Logger = null;
	

	public IfxFileWriter(EObject _targetModelObject,IProject _project,IfxLogger _logger) {
	 targetModelObject = _targetModelObject;
	 Logger = _logger;
	 eclipseProject = _project;
	 // The map is filled during construction, so Logger and eclipseProject are assigned first;
	 // execute logs through Logger on failure.
	 execute(Platform.getExtensionRegistry());
	}
	
	public void generate(Class<?> targetModelClass,String variant) {
		try {
			// One IOException ends the whole loop, so templates after the failing one are not
			// written.
			for(IfxGeneratorContext context: templateMap.keySet()) {
				IJetTemplateWriter generator = templateMap.get(context);
				if(generator != null) {
					if(eclipseProject !=null) {
						boolean is_valid = false;
						String contextModelClassName = context.getTargetModelClass();
						// A null targetModelClass leaves is_valid false, so no entry is written.
						if(targetModelClass != null) {
							//verify the model class name
							is_valid = contextModelClassName.equals(targetModelClass.getName());
						}
						if(is_valid)
						{
							// Example: file_name "out/{0}.c" with variant "A" resolves to
							// "out/A.c" under the project's absolute location.
							String filename = context.getVariantFileName(variant);
							String RootFolder = eclipseProject.getLocation().toString();
							Path absolutePath = Paths.get(RootFolder,filename);
							File f = new File(absolutePath.toString());
							if(f.getParentFile() != null) {
								if(!Files.isDirectory(Paths.get(f.getParentFile().toString()))) {
									f.getParentFile().mkdirs();
								}
							}
							// FileWriter replaces any existing file content and encodes with the
							// platform default charset.
							FileWriter output = new FileWriter(absolutePath.toFile());
							BufferedWriter writer = new BufferedWriter(output);
							writer.write(generator.generate(targetModelObject));
							writer.close();
						}
					}else {
						Logger.error("IfxFileWriter::Project Object cannot be null");
					}
				} 
				else
				{
					Logger.error("IfxFileWriter::File name Cannot be empty ");
				}
			}
		} catch (IOException e) {
			Logger.error("IfxFileWriter::Exception while writing the file: " + e.getLocalizedMessage());
		}
	}
	
	@Execute
    public void execute(IExtensionRegistry registry)
    {
		
       IConfigurationElement[] config =
    		   registry.getConfigurationElementsFor(Extension_ID);
       for (IConfigurationElement e : config)
       {
          try {
			// Instantiates the class named by the element's Jet_template_class attribute; a
			// CoreException skips only this element and is logged, and the loop goes on.
			Object o = e.createExecutableExtension("Jet_template_class");
			String fileName = e.getAttribute("file_name");
			String targetModelclass = e.getAttribute("target_model_class");
			IfxGeneratorContext context = new IfxGeneratorContext();
			context.setFileName(fileName);
			context.setTargetModelClass(targetModelclass);
			// Elements whose class does not implement IJetTemplateWriter are dropped without a log
			// entry.
			if(o instanceof IJetTemplateWriter) {
				templateMap.put(context, (IJetTemplateWriter) o);
			}
		} catch (CoreException e1) {
			Logger.error("IfxFileWriter::Error while parsing IExtensionRegistry " + e1.getLocalizedMessage());
		}
       }
       
    }

	
}
