/*
 * Shows modal SweetAlert dialogs of four kinds (success, warning, error, loading), each with a
 * fixed title and the given message. Every show method overwrites the one shared static dialog
 * reference, so closeDialog dismisses only the most recently shown dialog; an earlier one still
 * open is no longer reachable here.
 */
package com.welveza.canadalottery.Utils;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class Message {
    /**
     * Last dialog created by any show method; null until the first one runs, which closeDialog
     * checks for.
     */
    public static SweetAlertDialog sweetAlertDialog;

    // Fonction pour afficher les messages réussis
    public static void showSuccessDialog(String message, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);

        sweetAlertDialog.setTitleText("Information");
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();
    }


    // Fonction pour afficher les messages d'avertissement
    public static void showWarningDialog(String message, Context context) {
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("Attention");
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();
    }


    //Fonction pour les erreurs système
    public static void showErrorDialog(String message,Context context){
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText("Erreur");
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();
    }

    //fonction qui sert a afficher n'importe quel message de chargement
    public static void showLoadingDialog(String message,Context context){
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText("Chargement");
        sweetAlertDialog.setContentText(message);
        // The user cannot cancel the loading dialog with the back key; ending it is left to
        // closeDialog.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();
    }

    //Fonction pour desactiver un message
    public static void closeDialog() {
        // Checking for null and isShowing lets this run without error when no dialog was ever
        // shown or it is already dismissed.
        if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
            sweetAlertDialog.dismiss();
        }
    }
}
