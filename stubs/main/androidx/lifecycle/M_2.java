// Stand-in for androidx.lifecycle's ViewModelProvider.Factory (obfuscated M_2): makes the view
// model of a class, with or without creation extras.
package androidx.lifecycle;

import viewmodel.ModelExtras;

public interface M_2 {
    J_2 a(Class modelClass);

    J_2 o(Class modelClass, ModelExtras extras);
}
