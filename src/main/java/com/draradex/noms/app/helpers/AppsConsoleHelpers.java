/*
 * Fills a configuration template from the conf directory with a title, a URL and one user's API
 * and signing keys, and writes the result to a given output path. The method deletes any existing
 * output file before it checks that the template exists. If the template is absent, it throws
 * instead of writing.
 */
package com.draradex.noms.app.helpers;

import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.FileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppsConsoleHelpers {

  private final static Logger log = LoggerFactory.getLogger(AppsConsoleHelpers.class);

  /**
   * Placeholders take the form <NAME>. For example, "<URL>" anywhere in the template becomes the
   * url argument, and "<APIKEY>" becomes the user's API key.
   */
  public static void generateKeyIniFile(User user, String url, String outputFile) throws Exception {
    String b2winIniFilePath = FileHelper.combine(FileHelper.getConfDir(), "bsuite.ini");

    File outputFileObj = new File(outputFile);
    if (outputFileObj.exists()) {
      outputFileObj.delete();
    }

    File b2winIniFile = new File(b2winIniFilePath);
    if (b2winIniFile.exists()) {
      // The bytes are decoded with the platform default charset, and the output is printed with
      // the same default.
      String templateContent = new String(Files.readAllBytes(Paths.get(b2winIniFilePath)));

      Map<String, String> variables = new HashMap<>();
      // The title joins product name, version and the current time in Date.toString form.
      variables.put("TITLE", AppConfig.BuildInfo.product + " " + AppConfig.BuildInfo.version + " Auto Generated on: " + new Date());
      variables.put("URL", url);
      variables.put("APIKEY", user.getApikey());
      variables.put("SECRETKEY", user.getSecretSignKey());

      for (Map.Entry<String, String> pair : variables.entrySet()) {
        // replace treats both arguments as literal text: every placeholder of each name is filled,
        // and key values are copied as they are.
        templateContent = templateContent.replace("<" + pair.getKey() + ">", pair.getValue());
      }

      // FileOutputStream creates or truncates the output file, and try-with-resources closes the
      // stream once the text is printed.
      try (PrintStream out = new PrintStream(new FileOutputStream(outputFile))) {
        out.print(templateContent);
      }

      log.info("Generated a bsuit.ini file to: " + b2winIniFilePath);
    } else {
      throw new Exception("Template file: " + b2winIniFilePath + ", doesn't exists!");
    }
  }

}
