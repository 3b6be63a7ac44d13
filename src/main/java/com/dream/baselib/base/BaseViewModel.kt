package com.dream.baselib.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** A ViewModel whose calls show loading while they run and report failures as error. */
open class BaseViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()

    /** Runs call with loading on; its result goes to onSuccess, a failure's message to error and onError. */
    fun <T> safeApiCallWithLoading(call: suspend () -> T, onSuccess: (T) -> Unit, onError: (String) -> Unit = {}) {
        viewModelScope.launch {
            loading.value = true
            try {
                onSuccess(call())
            } catch (e: Exception) {
                val message = e.message ?: e.javaClass.simpleName
                error.value = message
                onError(message)
            } finally {
                loading.value = false
            }
        }
    }
}
