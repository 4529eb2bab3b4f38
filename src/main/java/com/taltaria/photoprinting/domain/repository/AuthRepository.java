package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.data.network.model.request.SignInRequest;
import com.taltaria.photoprinting.data.network.model.request.SignUpRequest;
import com.taltaria.photoprinting.presentation.model.UserProfile;

/**
 * Sign-in and password change emit completion only, with no value.
 */
public interface AuthRepository {
  io.reactivex.a_2 

  signIn(SignInRequest request);

  /**
   * Both the new password and its confirmation are passed on.
   */
  io.reactivex.a_2 
  changePassword(
      String currentPassword, String newPassword, String confirmPassword);

  io.reactivex.l<UserProfile> getCurrentUser();

  io.reactivex.l<Boolean> signUp(SignUpRequest request);

  io.reactivex.s<Boolean> 

  checkEmailAvailable(String email);

  /**
   * Phone sign-up needs a country code, number, password and one-time code.
   */
  io.reactivex.s<UserProfile> signUpWithPhone(
      String countryCode, String phoneNumber, String password, String otp);

  io.reactivex.l<Long> 

  getUserId();

  io.reactivex.l<Boolean> isSignedIn();
}
