/*
 * Checks TransferValidator's suffix rules for transfer files. Source and target accept different
 * extension lists. A bare name without a dot is refused, and so is null. validateSameFile refuses
 * a target whose path equals the source. Every refusal is a DataTransException.
 */
package com.fenberex.core.util.validaate;

import static org.junit.Assert.assertThrows;

import com.fenberex.core.exception.base.DataTransException;

import java.io.File;

import org.junit.Test;

public class TransferValidatorTest {

    @Test
    public void transferFilesAreCheckedBySuffix() {
        // The file need not exist, because only its name is judged.
        File csv = new File("a.csv");
        TransferValidator.validateSourceFile(csv);
        TransferValidator.validateTarggetFile(csv);
        assertThrows(DataTransException.class, () -> TransferValidator.validateSourceFile(new File("a.doc")));
        assertThrows(DataTransException.class, () -> TransferValidator.validateTarggetFile(new File("a.doc")));
        // "csv" has the right letters but no dot, so it does not count as having the suffix.
        assertThrows(DataTransException.class, () -> TransferValidator.validateTarggetFile(new File("csv")));
        TransferValidator.validateSameFile(csv, new File("b.csv"));
        // Two distinct File objects with the same path count as the same file.
        assertThrows(DataTransException.class, () -> TransferValidator.validateSameFile(csv, new File("a.csv")));
    }

    @Test
    public void sourceAndTargetListsDiffer() {
        TransferValidator.validateTarggetFile(new File("a.xlsx"));
        TransferValidator.validateTarggetFile(new File("a.pdf"));
        assertThrows(DataTransException.class, () -> TransferValidator.validateSourceFile(new File("a.xlsx")));
        // tsv is accepted as a source but not as a target, while xlsx and pdf are the reverse.
        TransferValidator.validateSourceFile(new File("a.tsv"));
        assertThrows(DataTransException.class, () -> TransferValidator.validateTarggetFile(new File("a.tsv")));
        assertThrows(DataTransException.class, () -> TransferValidator.validateSourceFile(null));
        assertThrows(DataTransException.class, () -> TransferValidator.validateSameFile(null, new File("a.csv")));
    }
}
