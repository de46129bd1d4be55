/*
 * Parses a stored CSV file into one UserImport per data row, trimming each cell. It checks for a
 * required email and username and that the username is available. Rows that fail are still
 * returned, carrying accumulated messages and enabled set to false, so the caller can show them.
 */
package com.draradex.noms.app.helpers;

import com.draradex.core.helpers.CSVReader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import models.system.StoredFile;
import models.users.User;

import org.jetbrains.annotations.NotNull;

public class UserImport {

  public String userName = "";
  public String firstName = "";
  public String lastName = "";
  public String email = "";
  public String role = "";
  public String password = "";
  public String phone = "";
  public String comment = "";
  public String message = "";
  public boolean enabled = true;

  /**
   * Null cells leave the field at its empty default. The role field is never read from the file
   * and stays empty.
   */
  @NotNull
  public static List<UserImport> openCSV(@NotNull StoredFile csvFile) throws Exception {
    File fileObject = new File(csvFile.getFileFullPath());
    List<UserImport> usersArray = new ArrayList<>();

    // Cells 0 to 6 map in order to username, first name, last name, email, password, phone and
    // comment.
    List<List<String>> data = CSVReader.readCSVBuffer(fileObject, 7);
    if (!data.isEmpty()) {
      // First row is the header
      for (int i = 1; i < data.size(); i++) {
        List<String> lineData = data.get(i);
        UserImport userItem = new UserImport();
        if (lineData.get(0) != null) {
          userItem.userName = lineData.get(0).trim();
        }
        if (lineData.get(1) != null) {
          userItem.firstName = lineData.get(1).trim();
        }
        if (lineData.get(2) != null) {
          userItem.lastName = lineData.get(2).trim();
        }
        if (lineData.get(3) != null) {
          userItem.email = lineData.get(3).trim();
        }
        if (lineData.get(4) != null) {
          userItem.password = lineData.get(4).trim();
        }
        if (lineData.get(5) != null) {
          userItem.phone = lineData.get(5).trim();
        }
        if (lineData.get(6) != null) {
          userItem.comment = lineData.get(6).trim();
        }

        // Messages add up rather than replace each other. A row with neither email nor username
        // gets both messages.
        if (userItem.email.isEmpty()) {
          userItem.message += "-Email is Required \n";
          userItem.enabled = false;
        }
        if (userItem.userName.isEmpty()) {
          userItem.message += "-username is required \n\n";
          userItem.enabled = false;
        }
        // The availability check runs even when the username is empty.
        if (!User.is_username_available(userItem.userName)) {
          userItem.message += "-username is not available \n\n";
          userItem.enabled = false;
        }
        usersArray.add(userItem);
      }
    }

    return usersArray;
  }
}
