/*
 * Holds one template's output file name and target model class name, and resolves the file name
 * for a given variant.
 */
package com.zalrilio.config.utils;

import java.text.MessageFormat;

public class IfxGeneratorContext {
	private String targetModelClass = "";
	public String getTargetModelClass() {
		return targetModelClass;
	}

	public void setTargetModelClass(String targetModelClass) {
		this.targetModelClass = targetModelClass;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	private String fileName = "";
	/**
	 * A null or empty variant, or a name without "{0}", returns the name unchanged; otherwise
	 * MessageFormat substitutes the variant, e.g. "gen/{0}_cfg.h" with "X" gives "gen/X_cfg.h",
	 * and single quotes in the name act as MessageFormat quoting.
	 */
	public String getVariantFileName(String variant) {
		if(variant == null || variant.isEmpty())
			return fileName;
		
		if(fileName.contains("{0}")) {
			return MessageFormat.format(fileName, variant);
		}else {
			return fileName;
		}
	}
	
}
