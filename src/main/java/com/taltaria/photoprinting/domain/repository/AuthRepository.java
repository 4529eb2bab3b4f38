/*
 * Declares sign-in, sign-up, password change and current-user lookups for the domain layer as
 * RxJava 2 types.
 */
package com.taltaria.photoprinting.domain.repository;

import com.taltaria.photoprinting.data.network.model.request.SignInRequest;
import com.taltaria.photoprinting.data.network.model.request.SignUpRequest;
import com.taltaria.photoprinting.presentation.model.UserProfile;

public interface AuthRepository {
  io.reactivex.Completable 

  signIn(SignInRequest request);

  /**
   * The new password arrives twice as separate strings; this signature sets no rule about whether
   * they must match.
   */
  io.reactivex.Completable 
  changePassword(
      String currentPassword, String newPassword, String confirmPassword);

  io.reactivex.Observable<UserProfile> getCurrentUser();

  io.reactivex.Observable<Boolean> signUp(SignUpRequest request);

  io.reactivex.Single<Boolean> 

  checkEmailAvailable(String email);

  /**
   * Unlike signUp, which emits a Boolean, this call yields one UserProfile built from country
   * code, number, password and otp.
   */
  io.reactivex.Single<UserProfile> signUpWithPhone(
      String countryCode, String phoneNumber, String password, String otp);

  io.reactivex.Observable<Long> 

  getUserId();

  io.reactivex.Observable<Boolean> isSignedIn();
}
